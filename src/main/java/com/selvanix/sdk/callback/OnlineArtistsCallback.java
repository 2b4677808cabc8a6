package com.selvanix.sdk.callback;

import com.selvanix.sdk.entities.OnlineArtist;

import java.util.List;

/**
 * Told the artists asked for; code 0 on success, else 1 with null.
 */
public interface OnlineArtistsCallback {

    void onResponse(int code, List<OnlineArtist> artists);
}
