/*
 * Declares a native string method backed by the "mobisec" library, and two logging helpers.
 */
package com.ali.user.mobile.app.config;

import android.util.Log;

public class NativeDecryptor {
    
    /**
     * The library must be loaded, as justforfun does, before the first call.
     */
    public native static String decrypt_native(String key, int length);
    
    static void justforfun() {
        System.loadLibrary("mobisec");
    }
    
    public static void testLogv(String text){
        Log.v("cheatecore", text);
    }
    
    public static void testLogw(String text){
        Log.w("cheatecore", text);
    }
}
