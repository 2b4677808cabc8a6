/*
 * Requests watched shows, sending lastId, pageSize and fieldExcludeOrInclude. A session is
 * required but not ecode.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class DoneFilmListRequest extends BaseRequest {
    public String fieldExcludeOrInclude;
    public String lastId;
    public int pageSize;
    public String API_NAME = "mtop.film.mtopshowapi.getwatchedshow";
    public String VERSION = "6.8";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    /**
     * fieldExcludeOrInclude starts null, so a caller must set it to send a field filter.
     */
    public DoneFilmListRequest() {
        this.fieldExcludeOrInclude = null;
    }
}
