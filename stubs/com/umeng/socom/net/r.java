// Stand-in for the Umeng social share SDK (com.umeng.socom.net.r): the SDK's network client. There is no
// Umeng server here, so it sends nothing and no response comes back.
package com.umeng.socom.net;

public class r {

    public <T> T a(Object request, Class<T> responseClass) {
        return null;
    }
}
