package com.selvanix.sdk.callback;

import android.util.Pair;

import com.selvanix.sdk.entities.OnlineArtist;
import com.selvanix.sdk.entities.QueryInfo;

import java.util.List;

/**
 * Told a page of found artists with its paging info, or success false with null.
 */
public interface SearchArtistsCallback {

    void onResponse(boolean success, Pair<QueryInfo, List<OnlineArtist>> result);
}
