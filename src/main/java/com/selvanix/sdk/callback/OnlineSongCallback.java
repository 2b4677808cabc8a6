package com.selvanix.sdk.callback;

import com.selvanix.sdk.entities.OnlineSong;

/**
 * Told the song asked for; code 0 on success, else 1 with null.
 */
public interface OnlineSongCallback {

    void onResponse(int code, OnlineSong song);
}
