/*
 * Persists the search history in shared preferences under "search_history" as a JSON array. Only
 * the leading entries that a rough character count says fit in about three display lines are kept.
 * As a Runnable, the write can run off the main thread, and any exception is logged.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.nebula.util.H5Log;

import java.util.List;

class PoiSearchFragment$4 implements Runnable {
    final PoiSearchFragment this$0;

    PoiSearchFragment$4(PoiSearchFragment poiSearchFragment) {
        this.this$0 = poiSearchFragment;
    }

    @Override
    public void run() {
        try {
            int size = this.this$0.searchHistoryArray.size();
            int lineCount = 0;
            int itemCount = 0;
            int currentLineCharacters = 0;
            // Each entry adds its length to the current line; when the total passes the per-line
            // maximum, the line counter advances and restarts at zero. The loop stops after the
            // third overflow. With a maximum of 10 and 6-character entries, overflows happen at
            // entries 2, 4 and 6, so six are kept and a seventh is dropped.
            for (int i = 0; i < size && lineCount <= 2; i++) {
                currentLineCharacters += this.this$0.searchHistoryArray.getString(i).length();
                if (currentLineCharacters > this.this$0.searchHistoryMaxCharactersOneLine) {
                    lineCount++;
                    currentLineCharacters = 0;
                }
                itemCount++;
            }
            List<Object> history = this.this$0.searchHistoryArray;
            if (itemCount < this.this$0.searchHistoryArray.size()) {
                history = this.this$0.searchHistoryArray.subList(0, itemCount);
            }
            String settingString = JSON.toJSONString(history);
            SharedPreferences.Editor editor = this.this$0.searchHistoryPreferences.edit();
            editor.putString("search_history", settingString);
            editor.commit();
        } catch (Exception e) {
            H5Log.e("poiselect_PoiSearchFragment", e);
        }
    }
}
