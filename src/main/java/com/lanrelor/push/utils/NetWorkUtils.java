/*
 * Reads the active network from a ConnectivityManager. isConnected is true only for a network that
 * is fully connected. getNetStatus also tells apart a network still coming up (CONNECTING) from
 * none at all.
 */
package com.lanrelor.push.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanrelor.push.service.PushNetStatus;

public final class NetWorkUtils {

  public static boolean isConnected(ConnectivityManager manager) {
    NetworkInfo info = manager.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }

  public static PushNetStatus getNetStatus(ConnectivityManager manager) {
    NetworkInfo info = manager.getActiveNetworkInfo();
    // Having no active network is reported the same as a network that is down.
    if (info == null) {
      return PushNetStatus.NOT_CONNECT;
    }
    if (info.isConnected()) {
      return PushNetStatus.CONNECT;
    }
    return info.isConnectedOrConnecting() ? PushNetStatus.CONNECTING : PushNetStatus.NOT_CONNECT;
  }
}
