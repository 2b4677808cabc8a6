/*
 * Fills WVPluginManager's name-to-class map with the four built-in plugins; a later registration
 * under one of these names replaces it.
 */
package android.taobao.windvane.jsbridge.api;

import android.taobao.windvane.jsbridge.WVPluginManager;

/** Registers the container's own jsapi plugins. */
public class WVAPI {
    public static void a() {
        WVPluginManager.d("Base", WVBase.class, true);
        WVPluginManager.d("WVNetwork", WVNetwork.class, true);
        WVPluginManager.d("WVUIToast", WVUIToast.class, true);
        WVPluginManager.d("WVUI", WVUI.class, true);
    }
}
