package com.selvanix.sdk.callback;

import com.selvanix.sdk.entities.HotWord;

import java.util.List;

/**
 * Told the hot search words; code 0 on success, else 1 with null.
 */
public interface OnlineHotWordsCallback {

    void onResponse(int code, List<HotWord> words);
}
