// Stand-in for the Umeng social share SDK (com.umeng.socialize.controller.UMServiceFactory).
package com.umeng.socialize.controller;

public final class UMServiceFactory {

    private UMServiceFactory() {
    }

    public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
        return new UMSocialService();
    }
}
