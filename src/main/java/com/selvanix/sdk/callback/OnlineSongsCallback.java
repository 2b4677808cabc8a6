package com.selvanix.sdk.callback;

import com.selvanix.sdk.entities.OnlineSong;

import java.util.List;

/**
 * Told the songs asked for; code 0 on success, else 1 with null.
 */
public interface OnlineSongsCallback {

    void onResponse(int code, List<OnlineSong> songs);
}
