// Stand-in for the mini-app container's resource request helper (no package registry serves it): no
// package store exists, so package info that an answer carries is not kept.
package com.alipay.mobile.nebulax.resource.biz.appinfo;

public class RequestUtils {

    public static void parseAppRes(String pkgJson) {
    }
}
