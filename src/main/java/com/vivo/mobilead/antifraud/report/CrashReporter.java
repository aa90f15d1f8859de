/*
 * Builds a crash report as a JSON string from a caught Throwable, the device and app details. A
 * lazily created singleton keeps the option object read from VivoAntiFraud when the instance is
 * built, and every report reuses it. buildReport fills a ReportInfo with encrypted-string labels,
 * build data, device identifiers and a truncated stack trace. It then serializes that ReportInfo
 * and wraps the encoded result in an outer JSON object with a few fixed fields. Any failure while
 * building is returned as the error's text instead of being thrown.
 */
package com.vivo.mobilead.antifraud.report;

import android.os.Build;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.identity.ReportInfo;
import com.vivo.mobilead.antifraud.identity.DeviceInfo;
import com.vivo.mobilead.antifraud.codec.IoUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.crypto.StringCipher;
import app.crypto.ByteStringDecrypter;

import org.json.JSONObject;

public final class CrashReporter {
    /**
     * Copied once from VivoAntiFraud.option in the constructor, so if that static field is set or
     * changed after the singleton exists, reports keep the old value, which may be null.
     */
    private VivoAntiFraud.VivoOption option;
    private CrashReporter() {
        option = VivoAntiFraud.option;
    }
    /**
     * 静态内部类实现的单例
     */
    public static final class Holder {
        /**
         * The JVM runs this initializer once, when Holder is first used, under
         * class-initialization locking, so concurrent first calls still get one instance.
         */
        private static final CrashReporter INSTANCE = new CrashReporter();
        private Holder() {}
        public static CrashReporter getInstance(){
            return INSTANCE;
        }
    }
    public static CrashReporter getInstance(){
        return Holder.getInstance();
    }

    private ReportInfo buildBaseInfo(){
        ReportInfo reportInfo = new ReportInfo();
        reportInfo.setEventName(StringCipher.decrypt(new byte[] {
                (byte)37,(byte)102,(byte)45,(byte)42,(byte)96,(byte)48,(byte)57,(byte)60,(byte)92,(byte)103,(byte)98,(byte)74,(byte)32,(byte)44,(byte)60,(byte)113,(byte)91,(byte)108,(byte)24,(byte)126,(byte)74,(byte)39,(byte)54,(byte)111,(byte)106,(byte)56,(byte)45,(byte)109,(byte)0,(byte)74,(byte)45,(byte)25,(byte)44,(byte)45,(byte)96,(byte)33,(byte)36,(byte)110,(byte)62,(byte)68,(byte)35,(byte)71,(byte)12,(byte)67,(byte)50,(byte)36,(byte)46,(byte)32,(byte)125,(byte)98,(byte)80,(byte)90,(byte)77,(byte)45,(byte)43,(byte)61,(byte)92,(byte)103,(byte)114,(byte)82,(byte)98,(byte)51,(byte)95,(byte)84,(byte)67,(byte)61,(byte)117,(byte)34,(byte)51,(byte)45,(byte)64,(byte)105,(byte)66,(byte)35,(byte)43,(byte)54,(byte)110,(byte)72,(byte)123,(byte)99,(byte)74
        }, 162));
        reportInfo.setType(StringCipher.decrypt(new byte[] {
                (byte)48,(byte)47,(byte)52,(byte)56,(byte)74,(byte)55,(byte)53,(byte)60,(byte)107,(byte)10,(byte)40,(byte)30,(byte)56,(byte)29,(byte)32,(byte)53,(byte)65,(byte)29,(byte)53,(byte)100,(byte)61,(byte)45,(byte)48,(byte)111,(byte)24,(byte)59,(byte)23,(byte)32
        }, 2));
        reportInfo.setSource(ByteStringDecrypter.decryptToString(new byte[] {
                (byte)58,(byte)38,(byte)100,(byte)51,(byte)34,(byte)70,(byte)28,(byte)62,(byte)74,(byte)75,(byte)67
        }, 212));
        reportInfo.setOsVersion(Build.VERSION.RELEASE);
        reportInfo.setModel(Build.MODEL);
        if(null!=option){
            reportInfo.setAppId(option.getAppId());
            reportInfo.setAppKey(option.getAppKey());
        }
        reportInfo.setImei(DeviceInfo.getInstance().getImei());
        reportInfo.setOaid(DeviceInfo.getInstance().getOaid());
        reportInfo.setAndroidId(DeviceInfo.getInstance().getAndroidId());
        return reportInfo;
    }
    /**
     * Returns an empty string for null input or if writing the trace throws, so callers always
     * receive a non-null string.
     */
    private static String stackTraceToString(Throwable throwable){
        if(throwable==null)return "";
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // Prints each throwable in the cause chain in turn, starting with the one passed in,
            // until getCause returns null.
            do {
                throwable.printStackTrace(pw);
                throwable = throwable.getCause();
            } while (throwable != null);
            pw.close();
            String result = sw.toString();
            // Caps the text at 4096 characters; for example, a 5000-character trace keeps
            // characters 0 through 4095 and drops the rest.
            if(result.length()>4096){
                result = result.substring(0,4096);
            }
            return result;
        }catch (Exception ignore){}
        return "";
    }
    /**
     * Never throws: any Throwable raised while building, including JSON errors, is caught and its
     * toString text is returned in place of the report, so callers cannot tell the two apart by
     * type.
     */
    public final String buildReport(Throwable e){
        try{
            ReportInfo reportInfo = new ReportInfo();
            reportInfo.setEventName(StringCipher.decrypt(new byte[] {
                    (byte)41,(byte)123,(byte)32,(byte)43,(byte)125,(byte)26,(byte)45,(byte)48,(byte)94,(byte)110,(byte)104,(byte)76,(byte)42,(byte)56
            }, 172));
            reportInfo.setType(StringCipher.decrypt(new byte[] {
                    (byte)45,(byte)40,(byte)48,(byte)50,(byte)76,(byte)61,(byte)50,(byte)53,(byte)73
            }, 171));
            reportInfo.setSource(StringCipher.decrypt(new byte[] {
                    (byte)45,(byte)40,(byte)48,(byte)53,(byte)76,(byte)59,(byte)52
            }, 224));
            reportInfo.setOsVersion(Build.VERSION.RELEASE);
            reportInfo.setModel(Build.MODEL);
            // Without an option, app id and app key are left unset here, and the key is also
            // omitted from the outer JSON below.
            if(null!=option){
                reportInfo.setAppId(option.getAppId());
                reportInfo.setAppKey(option.getAppKey());
            }
            reportInfo.setImei(DeviceInfo.getInstance().getImei());
            reportInfo.setOaid(DeviceInfo.getInstance().getOaid());
            reportInfo.setAndroidId(DeviceInfo.getInstance().getAndroidId());
            reportInfo.setStackTrace(stackTraceToString(e));
            // Serializes the filled ReportInfo to JSON via IoUtils, takes its bytes in the
            // platform default charset, and has IoUtils encode them to a string. The result is
            // later stored under its own key in the outer object.
            String data = IoUtils.encodeToString(IoUtils.toJsonObject(reportInfo).toString().getBytes());

            // The outer object carries the encoded inner report plus fixed metadata, built only
            // after the inner report is complete.
            JSONObject reportInfoJson = new JSONObject();
            reportInfoJson.put(ByteStringDecrypter.decryptToString(new byte[] {
                    (byte)47,(byte)107,(byte)52,(byte)48,(byte)64,(byte)47,(byte)117,(byte)38,(byte)80,(byte)102,(byte)117,(byte)48
            }, 129), reportInfo.getData());
            reportInfoJson.put(ByteStringDecrypter.decryptToString(new byte[] {
                    (byte)57,(byte)109,(byte)44,(byte)54,(byte)59,(byte)61,(byte)42,(byte)46,(byte)83,(byte)98,(byte)59,(byte)59,(byte)98,(byte)109
            }, 93), StringCipher.decrypt(new byte[] {
                    (byte)47,(byte)47,(byte)47,(byte)36,(byte)111,(byte)19,(byte)30,(byte)29,(byte)56,(byte)93
            }, 47));
            if(null!=option){
                reportInfoJson.put(StringCipher.decrypt(new byte[] {
                        (byte)52,(byte)53,(byte)32,(byte)57,(byte)99,(byte)44,(byte)53,(byte)21,(byte)60,(byte)24,(byte)15,(byte)38
                }, 100), option.getAppKey());
            }
            // This key always gets the integer 1, whatever the input throwable.
            reportInfoJson.put(StringCipher.decrypt(new byte[] {
                    (byte)40,(byte)44,(byte)52,(byte)49,(byte)67,(byte)60,(byte)39,(byte)38,(byte)76
            }, 154), 1);
            reportInfoJson.put(ByteStringDecrypter.decryptToString(new byte[] {
                    (byte)41,(byte)111,(byte)52,(byte)39,(byte)33,(byte)58
            }, 117), data);
            // These two keys are always present, with empty string values.
            reportInfoJson.put(ByteStringDecrypter.decryptToString(new byte[] {
                    (byte)59,(byte)107,(byte)35,(byte)56,(byte)38,(byte)46,(byte)33,(byte)35,(byte)12,(byte)23,(byte)12,(byte)46
            }, 161), "");
            reportInfoJson.put(StringCipher.decrypt(new byte[] {
                    (byte)54,(byte)44,(byte)45,(byte)39,(byte)68,(byte)54
            }, 105), "");

            String finalReport = reportInfoJson.toString();

            return finalReport;
        }catch (Throwable throwable){
            return throwable.toString();
        }
    }
}
