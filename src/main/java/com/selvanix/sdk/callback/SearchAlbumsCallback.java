package com.selvanix.sdk.callback;

import android.util.Pair;

import com.selvanix.sdk.entities.OnlineAlbum;
import com.selvanix.sdk.entities.QueryInfo;

import java.util.List;

/**
 * Told a page of found albums with its paging info, or success false with null.
 */
public interface SearchAlbumsCallback {

    void onResponse(boolean success, Pair<QueryInfo, List<OnlineAlbum>> result);
}
