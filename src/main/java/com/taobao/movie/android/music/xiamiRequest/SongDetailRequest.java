/*
 * Builds a request for method "song.detail" on the given ids, with type 3 and SongDetailRespones
 * as the response class.
 */
package com.taobao.movie.android.music.xiamiRequest;

import com.taobao.movie.android.music.xiamiRespones.SongDetailRespones;

public class SongDetailRequest<T> extends BaseRequest {
    public SongDetailRequest(String queryIds) {
        this.clz = SongDetailRespones.class;
        this.queryIds = queryIds;
        this.requestMethod = "song.detail";
        this.type = 3;
    }
}
