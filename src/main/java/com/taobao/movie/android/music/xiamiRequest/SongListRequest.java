/*
 * Builds a request for method "song.list" on the given ids, with type 2 and AllSongsRespones as
 * the response class.
 */
package com.taobao.movie.android.music.xiamiRequest;

import com.taobao.movie.android.music.xiamiRespones.AllSongsRespones;

public class SongListRequest<T> extends BaseRequest {
    public SongListRequest(String queryIds) {
        this.clz = AllSongsRespones.class;
        this.queryIds = queryIds;
        this.requestMethod = "song.list";
        this.type = 2;
    }
}
