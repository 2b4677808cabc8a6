/*
 * Loads three native libraries in order; the first failure is logged and swallowed, skipping any
 * remaining loads.
 */
package com.alipay.mediaflow.utils;

import com.alipay.mobile.antcamera.utils.LogCameraProxy;

public class SysLoadLib {

    public static void loadLibraries(){
        try {
            System.loadLibrary("openssl");
            System.loadLibrary("ijkffmpeg");
            System.loadLibrary("mediaflow");
        } catch (Throwable e) {
            LogCameraProxy.a("MFlow1", e);
        }
    }
}
