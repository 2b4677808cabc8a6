/*
 * Helpers that turn a URI query into a Bundle and decide which H5 container app id opens a URL
 * bundle. resolveH5Option reads the mv_h5_option extra; in the default case it checks the URL
 * against a RemoteConfigUtil value holding a JSON array of regexes, parsed through the String[]
 * type reference. It fills display defaults only when the H5CONTAINER id is chosen, and in every
 * case it appends an spm parameter taken from the current activity's intent. isUrlOpenAllowed
 * checks a URL against a second config-driven regex list.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.framework.AlipayApplication;
import com.taobao.movie.android.integration.MovieAppId;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class H5UrlUtils {
    private static final String TAG = H5UrlUtils.class.getSimpleName();

    /**
     * 返回query中所有参数名（已解码，保持顺序）
     */
    public static Set<String> getQueryKeys(@NonNull Uri uri) {
        // The split works on the raw encoded query, so an encoded '&' or '=' inside a value
        // doesn't break names apart; each name is decoded only after it is cut out.
        String query = uri.getEncodedQuery();
        if (query == null) {
            return Collections.emptySet();
        }

        // LinkedHashSet keeps first-seen order and collapses repeated names into one entry.
        Set<String> names = new LinkedHashSet<>();
        int start = 0;
        do {
            int next = query.indexOf('&', start);
            int end = (next == -1) ? query.length() : next;

            int separator = query.indexOf('=', start);
            // Example: for 'a=1&b&c=3', the first pass finds '&' at 3 and '=' at 1, giving 'a'.
            // The second finds '=' at 7, past its end at 5, so the separator falls back to the end
            // and the name is 'b'.
            if (separator > end || separator == -1) {
                separator = end;
            }

            String name = query.substring(start, separator);
            names.add(Uri.decode(name));

            // Move start past the next '&'.
            start = end + 1;
        } while (start < query.length());

        // A trailing '&' ends the loop without adding an empty name, and the set handed back is
        // read-only.
        return Collections.unmodifiableSet(names);
    }

    public static Bundle uriToBundle(@NonNull Uri uri) {
        Bundle bundle = new Bundle();
        for (String key : getQueryKeys(uri)) {
            // getQueryParameter returns the decoded first value, so a repeated key keeps only its
            // first value in the bundle.
            bundle.putString(key, uri.getQueryParameter(key));
        }
        return bundle;
    }

    /**
     * True when any non-empty regex in the JSON array is found anywhere in the URL (find, not a
     * full match). Null inputs, unparseable JSON or an empty array give false.
     */
    private static boolean matchesWhiteList(@Nullable String url, @Nullable String patternStr) {
        boolean ret = false;
        if ((url == null) || (patternStr == null)) {
            return ret;
        }
        String[] pattenList = parseJsonArray(patternStr);
        if (pattenList == null || pattenList.length <= 0) {
            return ret;
        }
        Pattern pattern;
        LogUtils.d(TAG, "listsize:" + pattenList.length);
        for (String patternVar : pattenList) {
            if (!TextUtils.isEmpty(patternVar)) {
                // Patterns are compiled on each call, and an invalid regex throws
                // PatternSyntaxException to the caller.
                pattern = Pattern.compile(patternVar);
                Matcher matcher = pattern.matcher(url);
                if (matcher.find()) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    private static String[] parseJsonArray(String jsonStr) {
        if (jsonStr != null) {
            String[] jsonstr2Array = null;
            try {
                // Parse errors are logged and leave the result null instead of propagating.
                jsonstr2Array = JSON.parseObject(jsonStr, new StringArrayTypeRef());
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
            // An empty array is also reported as null.
            if (jsonstr2Array != null && jsonstr2Array.length > 0) {
                LogUtils.d(TAG, "jsonStr2Array:" + jsonstr2Array);
                return jsonstr2Array;
            }
        }
        return null;
    }

    /**
     * Fills the H5 container display flags the caller left unset: title bar on, and tool bar,
     * loading and pull-refresh off.
     */
    private static void applyH5Defaults(@NonNull Bundle extras, @NonNull String url) {
        // 如果已有这个值，则使用它，否则默认为 true
        boolean boolh5showOptionMenu = extras.getBoolean("h5ShowOptionMenu", true);
        // Writing the value back makes a missing key an explicit true in the bundle, and a value
        // set earlier (for example by openH5Page) is kept.
        extras.putBoolean("h5ShowOptionMenu", boolh5showOptionMenu);

        if (!extras.containsKey("showTitleBar")) {
            extras.putBoolean("showTitleBar", true);
        }
        if (!extras.containsKey("showToolBar")) {
            extras.putBoolean("showToolBar", false);
        }

        if (!extras.containsKey("showLoading")) {
            extras.putBoolean("showLoading", false);
        }

        if (!extras.containsKey("pullrefresh")) {
            extras.putBoolean("pullrefresh", false);
        }
    }

    private static void appendSpmParam(Bundle bundle) {
        String url = bundle.getString("url");
        if (TextUtils.isEmpty(url) || url.contains("spm=")) return;
        AlipayApplication alipayApplication = (AlipayApplication) AppRuntime.getInstance().getApplication();
        Activity activity = (Activity) alipayApplication.getMicroApplicationContext().getActivityRef().get();
        if (activity == null) return;
        String outSpm = activity.getIntent().getStringExtra("spm");
        if (!TextUtils.isEmpty(outSpm)) {
            if (url.contains("?")) {
                url += "&spm=" + outSpm;
            } else {
                url += "?spm=" + outSpm;
            }
            bundle.putString("url", url);
        }
    }

    /**
     * ALIPAY forces H5CONTAINER and WINDVANE forces MIXEDH5. Any other value, including the AUTO
     * default, picks MIXEDH5 only when the url matches the windvaneWhiteList config; the bundle is
     * edited in place along the way.
     */
    public static String resolveH5Option(Bundle bundle) {
        // Whitelist matching runs on the decoded url, while the bundle keeps its original string
        // for appendSpmParam.
        String url = Uri.decode(bundle.getString("url"));
        String mv_h5_option = bundle.getString("mv_h5_option", "MV_H5_OPTION_AUTO");
        String appId;
        if ("MV_H5_OPTION_ALIPAY".equals(mv_h5_option)) {
            appId = MovieAppId.H5CONTAINER;
            applyH5Defaults(bundle, url);
        } else if ("MV_H5_OPTION_WINDVANE".equals(mv_h5_option)) {
            appId = MovieAppId.MIXEDH5;
        } else {
            String config = RemoteConfigUtil.getConfigOrDefault("windvaneWhiteList", "");
            if (config != null && matchesWhiteList(url, config)) {
                appId = MovieAppId.MIXEDH5;
            } else {
                // With no matching whitelist entry the URL goes to H5CONTAINER.
                appId = MovieAppId.H5CONTAINER;
                applyH5Defaults(bundle, url);
            }
        }
        appendSpmParam(bundle);
        return appId;
    }

    /**
     * Delegates to StringUtils.matchesAnyRegex with the urlOpenWhiteList config, whose default is
     * a JSON array of tel:, sms:, mailto: and facetime: patterns.
     */
    public static boolean isUrlOpenAllowed(@NonNull String url) {
        String config = RemoteConfigUtil.getConfigOrDefault("urlOpenWhiteList", "[\"tel:\", \"sms:\", \"mailto:\", \"facetime:\"]");
        return StringUtils.matchesAnyRegex(config, url);
    }
}
