/*
 * Global credentials; appSecret and signSalt stay null until assigned.
 */
package com.selvanix.music.api;

public class AppConfig {
    public static String appSecret;
    public  static  String appKey = "YOUR_APP_KEY";
    public static String signSalt;
}
