package com.selvanix.sdk.callback;

import com.selvanix.sdk.entities.OnlineArtist;

/**
 * Told the artist asked for; code 0 on success, else 1 with null.
 */
public interface OnlineArtistCallback {

    void onResponse(int code, OnlineArtist artist);
}
