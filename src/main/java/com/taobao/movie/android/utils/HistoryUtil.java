/*
 * Keeps a list of search strings as a JSON array in MovieCacheSet, under the given key or
 * "key_cineaste_search_history" when the key is empty. addHistory reads the list, removes any copy
 * of the new entry, puts the entry first and writes the whole list back. It always does this under
 * the default key. clearHistory passes a null list, which saveHistory stores as an empty string.
 */
package com.taobao.movie.android.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

public class HistoryUtil {
    private static transient ISurgeon $surgeonFlag;

    public static void clearHistory() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[0]);
        } else {
            clearHistory(null);
        }
    }

    public static void clearHistory(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{str});
        } else {
            saveHistory(str, null);
        }
    }

    public static List<String> getHistory() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "4") ? (List) iSurgeon.surgeon$dispatch("4", new Object[0]) : getHistory(null);
    }

    public static List<String> getHistory(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (List) iSurgeon.surgeon$dispatch("5", new Object[]{str});
        }
        // A missing value and unparseable JSON both leave the empty list created below in place.
        String json = MovieCacheSet.getInstance(AppInfoProxy.INSTANCE.getApplication()).getString(TextUtils.isEmpty(str) ? "key_cineaste_search_history" : str);
        List list = new ArrayList<>(4);
        if (!TextUtils.isEmpty(json)) {
            try {
                list = JSON.parseArray(json, String.class);
            } catch (Exception ignored) {
            }
        }
        return list;
    }

    public static void addHistory(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{str});
        } else if (str != null && !TextUtils.isEmpty(str)) {
            List<String> history = getHistory();
            if (history == null) {
                history = new ArrayList<>();
            }
            // Walks backwards so that removing an index doesn't shift the indexes still to be
            // checked. Every copy is removed, so [b, a, b] plus b becomes [b, a].
            for (int size = history.size() - 1; size >= 0; size--) {
                if (str.equals(history.get(size))) {
                    history.remove(size);
                }
            }
            history.add(0, str);
            saveHistory("key_cineaste_search_history", history);
        }
    }

    public static void saveHistory(String str, List<String> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{str, list});
            return;
        }
        // A null or empty list becomes an empty string, which getHistory reads back as an empty
        // list.
        String jsonSafe = list != null && list.size() != 0 ? FastJsonTools.toJsonSafe(list) : "";
        MovieCacheSet.getInstance().putString(TextUtils.isEmpty(str) ? "key_cineaste_search_history" : str, jsonSafe);
    }
}
