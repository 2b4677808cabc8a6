/*
 * Keeps a list of search history strings as a JSON array under one cache key: saving serialises
 * the list, and loading parses it back into strings. Save and load reach the cache through
 * different accessors.
 */
package com.taobao.movie.android.app.cineaste.ui.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;

import java.util.List;

@Deprecated
public class CineasteUtil {
    /**
     * When this is set and supports a method's key, that method passes its arguments to it and
     * returns its result instead of running its own body.
     */
    private static transient IpChange $ipChange;

    public static List<String> loadSearchHistory() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1114093051")) {
            return (List) change.ipc$dispatch("1114093051", new Object[0]);
        }

        String historyJson = MovieCacheSet.getInstance(MovieAppInfo.getInstance().getContext())
                .getString("key_cineaste_search_history");
        // Stays null when nothing is stored, when the stored string is empty, or when parsing
        // fails, so callers must handle null.
        List<String> searchHistory = null;
        if (!TextUtils.isEmpty(historyJson)) {
            try {
                searchHistory = JSON.parseArray(historyJson, String.class);
            } catch (Exception e) {
                LogUtil.error("CineasteUtil", "wrong data format in loadSearchHistory");
            }
        }
        return searchHistory;
    }

    public static void saveSearchHistory(List<String> searchList) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-191102892")) {
            change.ipc$dispatch("-191102892", new Object[]{searchList});
            return;
        }

        // An empty list is stored as "", which loadSearchHistory reads back as null rather than as
        // an empty list; searchList must not be null.
        String json = "";
        if (searchList.size() != 0) {
            json = FastJsonTools.safeToJsonString(searchList);
        }
        MovieCacheSet.getDefaultInstance()
                .putString("key_cineaste_search_history", json);
    }
}
