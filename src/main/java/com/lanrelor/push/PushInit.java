/*
 * Reads the connection settings from the app's raw resource named push_config and copies them into
 * the "push_config" SharedPreferences, where other code can read them back. init must run before
 * getRealDriverId can return anything other than null. The sendConnectivityChange and
 * sendKeepAlive methods forward an action string to PushService through startService. They do this
 * only while the settings_fully_exit flag in the same preferences is true, or is absent.
 */
package com.lanrelor.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lanrelor.push.service.PushService;
import com.lanrelor.push.utils.AndroidUtil;
import com.lanrelor.push.utils.L;
import com.lanrelor.push.utils.ParseNumberUtils;

import java.util.Properties;

public class PushInit {
  public static void init(Context context) {
    Properties properties = loadConfig(context);
    String id = properties.getProperty("id", null);
    String pre = properties.getProperty("pre", null);
    String url;
    // In test mode the configured url is ignored and a fixed host is stored instead, so only url
    // can come from two sources.
    if(PushConstants.TEST_MODE){
    	url = "push.test.example";
    }else{
    	url = properties.getProperty("url", null);
    }
    String port = properties.getProperty("port", null);

    // All four keys are required, port included. A missing key fails init before anything is
    // written to preferences.
    if ((id == null) || (pre == null) || (url == null) || (port == null)) {
      throw new NullPointerException("id or pre or url is null, you need put it in res/raw/push_config.properties");
    }
    if (context == null) {
      throw new NullPointerException("context is null");
    }
    // A driver id saved by an earlier init is reused, so the stored id stays the same across
    // calls. The device id is used only when none is stored yet.
    String driverId = context.getSharedPreferences("push_config", 0).getString("push_driver_id", null);
    if (driverId == null) {
      driverId = AndroidUtil.getDeviceId(context);
    }
    SharedPreferences.Editor editor = context.getSharedPreferences("push_config", 0).edit();
    editor.putString("id", id);
    editor.putString("pre", pre);
    editor.putString("url", url);
    editor.putString("push_driver_id", driverId);
    // The real driver id is the prefix followed by the driver id. For example, pre "ab" and driver
    // id "123" give "ab123".
    editor.putString("push_real_driver_id", pre + driverId);
    editor.putInt("port", ParseNumberUtils.parseInt(port));
    // commit writes synchronously, so the values are readable as soon as init returns.
    editor.commit();

    L.debug("PushInit", "push id:    " + id);
    L.debug("PushInit", "push url:   " + url);
    L.debug("PushInit", "push driver:" + driverId);
    L.debug("PushInit", "push pre:   " + pre);
    L.debug("PushInit", "push port:  " + port);
  }

  private static Properties loadConfig(Context context) {
    Properties properties = new Properties();
    try {
    	// getIdentifier returns 0 when no raw resource has that name, and openRawResource then
    	// throws. Every failure, including a read error, becomes the same RuntimeException.
    	int identifier = context.getResources().getIdentifier("push_config", "raw", context.getPackageName());
      properties.load(context.getResources().openRawResource(identifier));
      return properties;
    } catch (Exception e) {
      throw new RuntimeException("don't find push config file, you need put it in res/raw");
    }
  }

  public static void sendConnectivityChange(Context context) {
    // The service is started only when the fully-exit flag is true. A missing flag counts as true.
    if (!isFullyExit(context)) {
      return;
    }
    Intent intent = new Intent(context, PushService.class);
    intent.putExtra("action", "android.net.conn.CONNECTIVITY_CHANGE");
    context.startService(intent);
  }

  public static void sendKeepAlive(Context context) {
    if (!isFullyExit(context)) {
      return;
    }
    Intent intent = new Intent(context, PushService.class);
    intent.putExtra("action", "com.lanrelor.push.action.PUSH_KEEP");
    context.startService(intent);
  }

  private static boolean isFullyExit(Context context) {
    if (context == null) {
      throw new NullPointerException("context is null");
    }
    return context.getSharedPreferences("push_config", 0).getBoolean("settings_fully_exit", true);
  }

  public static void setServiceRunning(Context context, boolean running) {
    if (context == null) {
      throw new NullPointerException("context is null");
    }
    context.getSharedPreferences("push_config", 0).edit().putBoolean("push_service_running", running).commit();
  }

  public static String getRealDriverId(Context context) {
    if (context == null) {
      throw new NullPointerException("context is null");
    }
    // Returns null until init has stored a value.
    return context.getSharedPreferences("push_config", 0).getString("push_real_driver_id", null);
  }
}
