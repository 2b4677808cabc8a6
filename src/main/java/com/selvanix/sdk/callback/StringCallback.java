package com.selvanix.sdk.callback;

/**
 * Told the text asked for (a lyric); code 0 on success, else 1 with null.
 */
public interface StringCallback {

    void onResponse(int code, String content);
}
