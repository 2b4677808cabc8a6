package com.alipay.mobile.beehive.service.impl;

/** Stand-in for the Beehive photo service: the app id of its caller, none here. */
public class PhotoServiceImpl {
    public static String sCallerAPPId = "";
}
