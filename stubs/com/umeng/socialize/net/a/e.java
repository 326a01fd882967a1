// Stand-in for the Umeng social share SDK (com.umeng.socialize.net.a.e): a response of the SDK's log client.
package com.umeng.socialize.net.a;

public class e {
}
