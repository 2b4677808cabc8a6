/*
 * Builds a request for method "collect.detail" on the given ids, with type 1 and CollectRespones
 * as the response class.
 */
package com.taobao.movie.android.music.xiamiRequest;

import com.taobao.movie.android.music.xiamiRespones.CollectRespones;

public class CollectRequest<T> extends BaseRequest {
    public CollectRequest(String queryIds) {
        this.clz = CollectRespones.class;
        this.queryIds = queryIds;
        this.requestMethod = "collect.detail";
        this.type = 1;
    }
}
