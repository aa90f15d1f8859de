/*
 * Builds a list of strings, one per sensor reported by the SensorManager, each joining the
 * sensor's numeric type and vendor with a decrypted separator. It reads the shared application
 * context from ContextHolder and returns an empty list when that context is null or any step
 * throws.
 */
package com.vivo.mobilead.antifraud.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.vivo.mobilead.antifraud.report.ContextHolder;

import java.util.ArrayList;
import java.util.List;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public final class SensorListCollector {
    public static List<String> getSensorInfo() {
        List<String> result = new ArrayList<>();
        try {
            Context ctx = ContextHolder.context;
            if (ctx != null) {
                SensorManager sensorManager = (SensorManager) ctx.getSystemService(KeyedDecryptor.decryptToString(new byte[]{}, 0));
                // Type -1 is Sensor.TYPE_ALL, so every sensor on the device is listed, not only
                // one kind.
                List<Sensor> sensors = sensorManager.getSensorList(-1);
                for (Sensor sensor : sensors) {
                    String sensorInfo = sensor.getType() + AgreementHolder.decryptToString(new byte[]{}, 75) + sensor.getVendor();
                    result.add(sensorInfo);
                }
            }
        } catch (Exception e) {
            // Ignore
        }
        return result;
    }
}
