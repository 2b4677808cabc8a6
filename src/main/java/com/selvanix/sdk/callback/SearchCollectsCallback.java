package com.selvanix.sdk.callback;

import android.util.Pair;

import com.selvanix.sdk.entities.OnlineCollect;
import com.selvanix.sdk.entities.QueryInfo;

import java.util.List;

/**
 * Told a page of found collects with its paging info, or success false with null.
 */
public interface SearchCollectsCallback {

    void onResponse(boolean success, Pair<QueryInfo, List<OnlineCollect>> result);
}
