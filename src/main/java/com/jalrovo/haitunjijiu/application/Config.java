/*
 * Holds app-wide public string constants: two web page URLs and an app id.
 */
package com.jalrovo.haitunjijiu.application;

public class Config {
    public static final String APPGW = "http://app.rescue.example/app/index.html";
    public static final String APPYS = "http://app.rescue.example/prot/privacy-policy.html";


   public static final String WxAppId = "WX_APP_ID_PLACEHOLDER";
}
