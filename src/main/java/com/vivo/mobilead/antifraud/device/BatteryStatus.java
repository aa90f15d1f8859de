/*
 * Reads the last sticky broadcast matching a filter whose action is a decrypted string, and
 * returns five int extras from it under decrypted keys. ContextHolder's static context must be set
 * before the call. If it is null, or no matching sticky intent exists, the map comes back empty.
 * An exception stops the work and returns whatever was put so far.
 */
package com.vivo.mobilead.antifraud.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

import com.vivo.mobilead.antifraud.report.ContextHolder;

import crypto.KeyedDecryptor;
import crypto.AgreementHolder;

public final class BatteryStatus {
  // Reads the sticky broadcast for the decoded action and copies five int extras into a map
  public static Map<String, Integer> getBatteryStatus() {
    Context context = ContextHolder.context;
    Map<String, Integer> batterystatus = new HashMap<String, Integer>();
    if (context == null) {
        return batterystatus;
    }
      try{
          // A null receiver registers nothing. The call only returns the last sticky intent
          // matching the filter, or null when there is none.
          Intent intent = context.registerReceiver(null,
                  new IntentFilter(KeyedDecryptor.decryptToString(new byte[]{}, 30)));
          if (intent == null) {
              return batterystatus;
          }
          int plugged = intent.getIntExtra(KeyedDecryptor.decryptToString(new byte[]{}, 163), 0);
          int state = intent.getIntExtra(AgreementHolder.decryptToString(new byte[]{}, 230), 0);
          // Missing extras default to 0, except this one, which defaults to 100.
          int level = intent.getIntExtra(KeyedDecryptor.decryptToString(new byte[]{}, 17), 100);
          int scale = intent.getIntExtra(AgreementHolder.decryptToString(new byte[]{}, 11), 0);
          int status = intent.getIntExtra(AgreementHolder.decryptToString(new byte[]{}, 57), 0);
          // Puts start only after all five reads, so a failure while reading leaves the map empty.
          batterystatus.put(KeyedDecryptor.decryptToString(new byte[]{}, 176), plugged);
          batterystatus.put(AgreementHolder.decryptToString(new byte[]{}, 107), state);
          batterystatus.put(KeyedDecryptor.decryptToString(new byte[]{}, 52), level);
          batterystatus.put(AgreementHolder.decryptToString(new byte[]{}, 134), scale);
          batterystatus.put(KeyedDecryptor.decryptToString(new byte[]{}, 111), status);
      }catch (Exception ex){
      }
    return batterystatus;
  }

}
