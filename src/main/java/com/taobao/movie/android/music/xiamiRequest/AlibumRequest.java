/*
 * Builds a request for method "album.detail" on the given ids, with type 0 and AlibumRespones as
 * the response class.
 */
package com.taobao.movie.android.music.xiamiRequest;

import com.taobao.movie.android.music.xiamiRespones.AlibumRespones;

public class AlibumRequest<T> extends BaseRequest {
    public AlibumRequest(String queryIds) {
        this.clz = AlibumRespones.class;
        this.queryIds = queryIds;
        this.requestMethod = "album.detail";
        this.type = 0;
    }
}
