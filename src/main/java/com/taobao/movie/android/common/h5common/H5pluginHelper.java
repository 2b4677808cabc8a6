/*
 * Classifies URLs by matching them against regex lists stored as JSON arrays in the config center,
 * through DataUtil.matchesAnyRegex. isLoginUrl lower-cases the URL and checks it against the
 * login_urls list, or against a built-in list of three patterns when that config is absent.
 * isUrlInBlackList does the same with a caller-supplied key and default patterns. Null or empty
 * URLs never match.
 */
package com.taobao.movie.android.common.h5common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.utils.DataUtil;

public class H5pluginHelper {
    private static transient ISurgeon $surgeonFlag;

    public static boolean isLoginUrl(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{url});
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        url = url.toLowerCase();
        // Backslashes are escaped twice: Java leaves \\. in the JSON text, and JSON parsing turns
        // that into the regex \. for a literal dot.
        String loginurls = ConfigUtil.getConfigCenterString("login_urls", "[\"^(http|https)://login\\\\.(tmall)\\\\.com/(login/){0,1}.*\"," +
                "\"^(http|https)://login\\\\.(m|wapa|waptest)\\\\.(taobao|tmall)\\\\.com/(login/){0,1}login\\\\.htm.*\"," +
                "\"^(http|https)://login\\\\.(taobao)\\\\.com/(login/).*\"]");
        if (DataUtil.matchesAnyRegex(loginurls, url)) {
            return true;
        }
        return false;
    }

    /**
     * Whether the page url matches one of the blacklist patterns (regexes, as a JSON array) that the
     * config center holds under configKey; without that config the given default patterns apply.
     */
    public static boolean isUrlInBlackList(String url, String configKey, String[] defaultList) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The defaults are serialised to JSON so they take the same form as a configured value.
        String blackList = ConfigUtil.getConfigCenterString(configKey, JSON.toJSONString(defaultList));
        return DataUtil.matchesAnyRegex(blackList, url);
    }
}
