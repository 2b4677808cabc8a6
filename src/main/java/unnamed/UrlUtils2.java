/*
 * URL helpers that read one query parameter from a Uri, decide whether a URL may open a plugin
 * from a remote config switch and the URL's type, and parse strings to Uri through a shared
 * 20-entry LRU cache. Each method first checks the static instrumentation hook for its key (46 to
 * 48). If the hook supports that key, its result is returned instead.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.orange.ConfigUtil;

public class UrlUtils2 {
    private static transient ISurgeon $surgeonFlag;

    // uri cache
    private static LruCache<String, Uri> uriCache = new LruCache<String, Uri>(20);

    /**
     * 返回指定key的url查询参数
     *
     * @param uri          Uri类型的url
     * @param key          指定的key
     * @param defaultValue 未使用
     * @return 指定key的url查询参数，为空时返回null
     */
    public static String getQueryParameter(Uri uri, String key, String defaultValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "47")) {
            // The hook receives null in place of defaultValue.
            return (String) surgeon.surgeon$dispatch("47", new Object[]{uri, key, null});
        }
        if (uri == null)
            return null;

        String param = null;
        try {
            param = uri.getQueryParameter(key);

            // An empty value is treated like a missing one, so both yield null.
            if (!TextUtils.isEmpty(param)) {
                return param;
            }
        } catch (Exception e) {
            Logger.e("H5Utils", "Exception", e);
        }

        return null;
    }

    public static boolean isPluginUrlAllowed(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "48")) {
            return (Boolean) surgeon.surgeon$dispatch("48", new Object[]{url});
        }
        String option = ConfigUtil.getConfigCenterString("pluginSecurityEnabled", "false");
        // Any value other than exactly "true", including the "false" default, turns the check off
        // and allows every URL.
        if (!TextUtils.equals(option, "true")) {
            return true;
        }
        int urlType = MovieNavigator.getUrlType(url);
        // With the check on, only URL types 0 and 4 from MovieNavigator.getUrlType are allowed.
        return urlType == 4 || urlType == 0;
    }

    // parse string to uri
    public static Uri parseUri(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "46")) {
            return (Uri) surgeon.surgeon$dispatch("46", new Object[]{url});
        }
        // Null and empty strings return null without touching the cache.
        if (TextUtils.isEmpty(url)) return null;
        Uri u = uriCache.get(url);
        if (u != null)
            return u;
        try {
        	// If parsing throws, nothing is cached and u is still null when returned.
        	u = Uri.parse(url);
            uriCache.put(url, u);
            return u;
        } catch (Exception e) {
            Logger.e("H5Utils", "parse url exception.", e);
        }
        return u;
    }
}
