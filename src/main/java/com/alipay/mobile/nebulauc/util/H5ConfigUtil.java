/*
 * Looks up a configuration value by key in the built-in defaults of H5DefaultConfig, returning
 * null when the key is absent.
 */
package com.alipay.mobile.nebulauc.util;

import android.text.TextUtils;

import com.alipay.mobile.nebula.util.H5Log;

/** 
* @ClassName: H5ConfigUtil 
* @Description: Provide H5 config access method
*/
public class H5ConfigUtil {
    public static final String TAG = "H5ConfigUtil";

    public static String getConfig(String key) {
        String value = null;
        // TextUtils.isEmpty(null) is true, so the default-map lookup below runs on every call.
        boolean isH5Config = TextUtils.isEmpty(null);
        // get original software configuration
        if (isH5Config) {
            if (H5DefaultConfig.sSwitchMap.containsKey(key)) {
                value = H5DefaultConfig.sSwitchMap.get(key);
            }

            // This error is logged on every call, whether or not the key was found.
            H5Log.e(TAG, "failed to get config value for " + key);
        }
        return value;
    }

}
