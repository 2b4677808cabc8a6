/*
 * Converts between a Bundle and a flat "key=value&key=value" string: deserialBundle builds the
 * string, and serialBundle parses one back into a Bundle of strings.
 */
package com.ali.user.mobile.utils;

import android.net.Uri;
import android.os.Bundle;

import com.ali.user.mobile.log.AliUserLog;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * <p/>
 * Bundle tool
 *
 */
public class BundleUtil {

    /**
     * Returns null for a null or empty Bundle; pairs follow the Bundle's key-set order, and keys
     * are never encoded.
     */
    public static String deserialBundle(Bundle map) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        String bundleString = null;
        if (map != null) {
            StringBuilder sb = new StringBuilder();
            for (String key : map.keySet()) {
                String value = map.get(key) != null ? map.get(key).toString() : null;
                if(value!=null){
                    Uri uri = Uri.parse(value);
                    if(uri.getScheme()!=null){
                        try {
                            value = URLEncoder.encode(value, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            AliUserLog.e("BundleUtil",e);
                        }
                    }
                }
                // A null value is appended as the text "null".
                sb.append(key + "=" + value + "&");
            }
            if (sb.length() > 0) {
                bundleString = sb.substring(0, sb.length() - 1);
            }
        }
        return bundleString;
    }

    /**
     * Returns null for null or empty input; values are stored as strings and are not URL-decoded.
     */
    public static Bundle serialBundle(String bundleString) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        Bundle bundle = null;
        if (bundleString != null && bundleString.length() > 0) {
            String[] keyValues = bundleString.split("&");
            bundle = new Bundle();
            for (String kv : keyValues) {
                int index = kv.indexOf("=");
                // Drops pairs whose '=' is first or last, such as "=b" or "a="; "a=b=c" keeps key
                // "a" and value "b=c".
                if (index > 0 && index < kv.length() - 1) {
                    bundle.putString(kv.substring(0, index), kv.substring(index + 1));
                }
            }
        }
        return bundle;
    }
}
