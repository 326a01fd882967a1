package com.lanrelor.push.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public final class AndroidUtil {

  /**
   * The phone's device id; when it cannot be read, the Android id, else a random id.
   */
  public static String getDeviceId(Context context) {
    String id = null;
    try {
      // Reading the device id needs the phone-state permission; without it the SecurityException
      // is caught so the fallbacks run.
      TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      id = manager.getDeviceId();
    } catch (SecurityException e) {
      L.debug("AndroidUtil", "no permission to read the device id");
    }
    if (id == null) {
      id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    if (id == null) {
      // A random id differs on every call, so the same device can give different ids.
      id = UUID.randomUUID().toString();
    }
    return id;
  }
}
