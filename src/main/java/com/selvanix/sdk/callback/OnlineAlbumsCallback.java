package com.selvanix.sdk.callback;

import com.selvanix.sdk.entities.OnlineAlbum;
import com.selvanix.sdk.entities.QueryInfo;

import java.util.List;

/**
 * Told a page of albums with its paging info; code 0 on success, else 1 with nulls.
 */
public interface OnlineAlbumsCallback {

    void onResponse(int code, QueryInfo pageInfo, List<OnlineAlbum> albums);
}
