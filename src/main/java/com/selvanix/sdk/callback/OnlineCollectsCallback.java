package com.selvanix.sdk.callback;

import com.selvanix.sdk.entities.OnlineCollect;
import com.selvanix.sdk.entities.QueryInfo;

import java.util.List;

/**
 * Told a page of collects with its paging info; code 0 on success, else 1 with nulls.
 */
public interface OnlineCollectsCallback {

    void onResponse(int code, QueryInfo pageInfo, List<OnlineCollect> collects);
}
