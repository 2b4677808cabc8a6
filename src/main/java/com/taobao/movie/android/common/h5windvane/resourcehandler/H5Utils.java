/*
 * URL helpers for web pages: parseUri turns strings into Uri objects through a small cache,
 * getQueryParam reads one query parameter with a fallback, and isPluginAllowed gates plugins on a
 * config switch and the URL's scheme type. The cache is static, so repeated parses of the same
 * string return the same Uri instance. Each method first hands the call to the ISurgeon in
 * $surgeonFlag when it supports that method's id.
 */
package com.taobao.movie.android.common.h5windvane.resourcehandler;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.utils.LogUtil;

public class H5Utils {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Keyed by the raw URL string; once 20 entries are held, the least recently used one is
     * evicted.
     */
    private static LruCache<String, Uri> urlCache = new LruCache<>(20);

    public static Uri parseUri(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "46")) {
            return (Uri) surgeon.surgeon$dispatch("46", new Object[]{url});
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri urlUri = urlCache.get(url);
        if(urlUri != null) {
            return urlUri;
        }

        // Only successful parses are cached; a failing string is logged, yields null and is parsed
        // again on every later call.
        try {
            urlUri = Uri.parse(url);
            urlCache.put(url, urlUri);
        }catch (Exception e) {
            LogUtil.logErrorWithCause("H5Utils", "parse url exception.", e);
            urlUri = null;
        }
        return urlUri;
    }

    public static String getQueryParam(Uri uri, String key, String defaultValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "47")) {
            return (String) surgeon.surgeon$dispatch("47", new Object[]{uri, key, null});
        }
        // A null URI yields the default value.
        if(uri == null) {
            return defaultValue;
        }
        String value = null;
        try {
            value = uri.getQueryParameter(key);
        }catch (Exception e) {
            LogUtil.logErrorWithCause("H5Utils", "Exception", e);
        }
        // An empty value counts as absent; exceptions also end in the default value.
        return !TextUtils.isEmpty(value)? value:defaultValue;
    }
    
    public static boolean isPluginAllowed(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "48")) {
            return (Boolean) surgeon.surgeon$dispatch("48", new Object[]{url});
        }
        // Plugin checks are on only when the config value is exactly "true"; a missing key,
        // "false" or "TRUE" lets every URL through.
        String enable = ConfigUtil.getConfigCenterString("pluginSecurityEnabled","false");
        boolean isNeedTackle = TextUtils.equals(enable, "true");
        if (!isNeedTackle){
            return true;
        }
        int scheme = MovieNavigator.getSchemeType(url);
        // When checks are on, only URLs whose MovieNavigator scheme type is 4 or 0 are allowed.
        return (scheme == 4 || scheme == 0);
    }

}
