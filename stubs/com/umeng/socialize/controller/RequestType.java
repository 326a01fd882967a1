// Stand-in for the Umeng social share SDK (com.umeng.socialize.controller.RequestType).
package com.umeng.socialize.controller;

public enum RequestType {
    SOCIAL
}
