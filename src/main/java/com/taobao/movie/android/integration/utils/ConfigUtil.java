/*
 * Reads one string setting from the config center under the movie app key and group, and turns the
 * sentinel default into null. It also formats pipe-separated help text, numbering the items only
 * when there is more than one. The two methods share no state.
 */
package com.taobao.movie.android.integration.utils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.wswitch.api.business.ConfigContainerAdapter;

public class ConfigUtil {

    private static final String TAG = ConfigUtil.class.getSimpleName();

    /**
     * Sentinel passed as the default to the config lookup, so a key that holds the literal "none"
     * cannot be told apart from a missing key.
     */
    private static String DEFAULT_CONFIG_VALUE = "none";

    /**
     * 获取配置中心的配置项，未配置时返回 null
     */
    public static String getConfigCenterString(String key) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        String value = ConfigContainerAdapter.getInstance().getConfig(CommonConstants.CONFIG_APP_KEY, CommonConstants.GROUP_NAME_MOVIE, key, DEFAULT_CONFIG_VALUE);
        // Both an absent key and a stored "none" fall to the else branch and give null.
        if (!DEFAULT_CONFIG_VALUE.equals(value)) {
            LogCatLog.d(TAG, "ConfigCenterStrings:" + value);
        } else {
            value = null;
        }
        return value;
    }

    /**
     * 格式化配置中心的帮助信息,config配置格式如下<br>
     * a|b|c<br>
     * 显示规则<br>
     * 只有一项时，不显示序号 <br>
     * 多项时，显示序号 <br>
     */
    public static String formatConfigCenterHelpInfo(String content) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (StringUtils.isEmpty(content)) {
            return "";
        } else {
            content = content.trim();
            String prefix = "";
            StringBuffer sb = new StringBuffer();
            // split drops trailing empty strings, so "a|b|" gives two items and a lone "|" gives
            // length 0, which is why case 0 can be reached.
            String[] aContent = content.split("\\|");
            switch (aContent.length) {
                case 0:
                    return "";
                case 1:
                    // A single item is trimmed and returned without a number or newline.
                    return aContent[0].trim();
                default:
                    // Example: "a|b" gives "1.\ta\n2.\tb\n". Multi-item entries are not trimmed,
                    // and every line, the last included, ends with a newline.
                    for (int i = 0; i < aContent.length; i++) {
                        sb.append(prefix + (i + 1) + ".\t");
                        sb.append(aContent[i]);
                        sb.append("\n");
                    }
                    return sb.toString();
            }
        }
    }

}
