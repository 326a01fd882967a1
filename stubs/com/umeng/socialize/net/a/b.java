// Stand-in for the Umeng social share SDK (com.umeng.socialize.net.a.b): a request of the SDK's log
// client, with its target URL and the class of its response.
package com.umeng.socialize.net.a;

public class b {

    public Class<e> b_3 = e.class;
    String url;

    public void a(String url) {
        this.url = url;
    }
}
