// Stand-in for the Umeng social share SDK (com.umeng.socom.Log): the SDK's log switch.
package com.umeng.socom;

public final class Log {

    public static boolean LOG;

    private Log() {
    }
}
