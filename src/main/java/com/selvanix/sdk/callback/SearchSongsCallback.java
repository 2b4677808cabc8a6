package com.selvanix.sdk.callback;

import android.util.Pair;

import com.selvanix.sdk.entities.OnlineSong;
import com.selvanix.sdk.entities.QueryInfo;

import java.util.List;

/**
 * Told a page of found songs with its paging info, or success false with null.
 */
public interface SearchSongsCallback {

    void onResponse(boolean success, Pair<QueryInfo, List<OnlineSong>> result);
}
