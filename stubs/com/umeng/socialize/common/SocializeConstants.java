// Stand-in for the Umeng social share SDK (com.umeng.socialize.common.SocializeConstants); f is the flag
// the SDK's log client reads.
package com.umeng.socialize.common;

public final class SocializeConstants {

    public static boolean f;

    private SocializeConstants() {
    }
}
