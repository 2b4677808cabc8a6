/*
 * Persists the search history as one string in the private preferences file "historyV2" under the
 * key "keyhistoryV2", joining words with "@@" on save and offering a read and a reset. The
 * InputState values label how the current search input came about.
 */
package com.alibaba.pictures.bricks.search.v2.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public class SearchHelper {
    public enum InputState {
        INIT, // 初始状态
        USER_INPUT_WORD, // 用户输入
        USER_CLICK_SEARCH_ENTER, // 用户点击搜索
        USER_INPUT_WORD_ENTER, // 用户输入后点软键盘搜索
        USER_CLICK_HOT_WORD, // 用户点击热词
        USER_CLICK_HISTORY_WORD, // 用户点击历史词
        AUTO_INPUT_WORD,  // 程序设置输入词
        USER_CLICK_SUGGEST_WORD, // 用户点击联想词
        USER_CLICK_SEARCH_ENTER_BRAND_TYPE, // 用户点击搜索冠名banner
    }

    public static String getHistory(Context context) {
        return context.getSharedPreferences("historyV2", Context.MODE_PRIVATE)
                .getString("keyhistoryV2", "");
    }

    public static void saveHistory(Context context, List<String> keyWords) {
        if (keyWords == null) return;
        StringBuilder word = new StringBuilder();
        boolean countOver = false;
        for (String key : keyWords) {
            if (countOver) {
                word.append("@@");
            } else {
                countOver = true;
            }
            word.append(key);
        }

        SharedPreferences sp = context.getSharedPreferences("historyV2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("keyhistoryV2", word.toString());
        editor.commit();
    }

    /**
     * Overwrites the stored value with an empty string rather than removing the key, so getHistory
     * reads the same result afterwards as when nothing was ever saved; the return value is always
     * empty.
     */
    public static String clearHistory(Context context) {
        SharedPreferences sp = context.getSharedPreferences("historyV2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("keyhistoryV2", "");
        editor.commit();
        return "";
    }
}
