/*
 * Checks a URL against regex patterns loaded from the config center as a JSON string array, and
 * falls back to constant lists when the setting is missing, unparsable or empty. inWhiteList and
 * inBypassList each fetch their list through getConfigCenterStrings and then test the patterns in
 * order, stopping at the first match. The bypass check also needs a non-empty codes query
 * parameter, the same value that getBindFcode extracts.
 */
package com.taobao.movie.android.integration.utils;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.wswitch.api.business.ConfigContainerAdapter;

import java.util.regex.Pattern;

public class ScanUtils {

    private static final String TAG = ScanUtils.class.getSimpleName();

    /**
     * Sentinel default for the lookup; a stored "none" counts as no setting.
     */
    private static String DEFAULT_CONFIG_VALUE = "none";

    /**
     * Returns true at the first pattern found anywhere in the url (find, not a whole-string match)
     * and false for a null url or no match; patterns are recompiled on every call.
     */
    public static boolean inWhiteList(String url) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        boolean flag = false;
        if (url != null) {
            String[] list = getConfigCenterStrings("urlWhiteList");

            if (list == null || list.length <= 0)
                list = CommonConstants.DEFAULT_SCAN_WHITE_LIST;
            LogCatLog.d(TAG, "listsize:" + list.length);
            for (String s : list) {
                // A pattern that is not valid regex makes Pattern.compile throw
                // PatternSyntaxException out of this method.
                flag = Pattern.compile(s).matcher(url).find();
                if (flag) {
                    return true;
                }
            }
        }
        return flag;
    }

    /**
     * Returns the array only when the value is not the sentinel, parses as a JSON string array and
     * has at least one element; otherwise it returns null. Parse errors are logged, not thrown.
     * Example: ["x","y"] gives two patterns.
     */
    private static String[] getConfigCenterStrings(String key) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        String value = ConfigContainerAdapter.getInstance().getConfig(CommonConstants.CONFIG_APP_KEY, CommonConstants.GROUP_NAME_MOVIE, key, DEFAULT_CONFIG_VALUE);
        if (!DEFAULT_CONFIG_VALUE.equals(value)) {
            String[] result = null;
            try {
                result = JSON.parseObject(value, new TypeReference<String[]>() {});
            } catch (Exception e) {
                LogCatLog.e(TAG, "error: ", e);
            }
            if (result != null && result.length > 0) {
                LogCatLog.d(TAG, "ConfigCenterStrings:" + java.util.Arrays.toString(result));
                return result;
            }
        }
        return null;
    }

    public static boolean inBypassList(String url) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        boolean flag = false;
        if (url != null) {
            String[] list = getConfigCenterStrings("urlBypassList");

            if (list == null || list.length <= 0)
                list = CommonConstants.DEFAULT_BYPASS_LIST;
            LogCatLog.d(TAG, "listsize:" + list.length);
            for (String s : list) {
                // Example: a matching url with codes=12 returns true, while the same url with an
                // empty or absent codes skips this pattern and tries the next.
                if (Pattern.compile(s).matcher(url).find() && !StringUtils.isEmpty(Uri.parse(url).getQueryParameter("codes"))) {
                    return true;
                }
            }
        }
        return flag;
    }

    /**
     * 返回 url 中 codes 参数的兑换码，没有时返回空串
     */
    public static String getBindFcode(String url) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        String bindFcode = "";
        // A null url gives "" without parsing, and an empty or missing codes parameter is also
        // normalised to "", so the result is never null.
        Uri uri = url != null ? Uri.parse(url) : null;
        if (url != null && uri != null) {
            bindFcode = uri.getQueryParameter("codes");
            if (StringUtils.isEmpty(bindFcode)) {
                bindFcode = "";
            }
        }
        return bindFcode;
    }
}
