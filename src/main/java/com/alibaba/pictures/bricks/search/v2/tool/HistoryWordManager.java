/*
 * Keeps the in-memory list of recent search words and pushes each change to the listener. Each
 * searched word moves to the front and the list is trimmed to ten. Every change is saved through
 * SearchHelper before the listener is told.
 */
package com.alibaba.pictures.bricks.search.v2.tool;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.pictures.bricks.bean.InputInfo;
import com.alibaba.pictures.bricks.search.SearchInputObserver;
import com.alibaba.pictures.bricks.search.v2.helper.SearchHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppContext2;

public class HistoryWordManager implements SearchInputObserver {

    private List<String> historyWords = new ArrayList<>();
    private OnHisWordDataChangeListener listener;

    public HistoryWordManager(OnHisWordDataChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Splits the stored string on "@@" and appends the parts to whatever the list already holds;
     * the listener is notified even when nothing was stored.
     */
    public void loadHistory() {
        String localHistory = SearchHelper.getHistory(AppContext2.getContext());
        if (!TextUtils.isEmpty(localHistory)) {
            String[] split = localHistory.split("@@");
            if (split != null && split.length > 0) {
                historyWords.addAll(Arrays.asList(split));
            }
        }
        notifyListener();
    }

    public void clearWords() {
        SearchHelper.clearHistory(AppContext2.getContext());

        historyWords.clear();
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.updateList(historyWords);
        }
    }

    @Override
    public void dispatchInputWord(InputInfo inputInfo) {
        if (inputInfo == null) {
            return;
        }
        // Because of trim(), " abc " and "abc" count as the same word, and blank input is ignored
        // without saving.
        String word = inputInfo.inputText.trim();
        if (TextUtils.isEmpty(word)) {
            return;
        }
        // Removing the first equal entry before inserting at index 0 moves a repeated word to the
        // front instead of adding a second copy.
        historyWords.remove(word);
        historyWords.add(0, word);

        // After an insert into a list of ten, the eleventh entry is the oldest, and removing it
        // brings the size back to ten.
        if (historyWords.size() >= 11) {
            historyWords.remove(10);
        }

        SearchHelper.saveHistory(AppContext2.getContext(), historyWords);
        notifyListener();
    }

    public interface OnHisWordDataChangeListener {
        void updateList(@Nullable List<String> dataList);
    }
}
