/*
 * Request for a page of shows from the getwaitshow API, paged by pageSize and lastId.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class UncommentListRequest extends BaseRequest {

    public String API_NAME = "mtop.film.mtopshowapi.getwaitshow";
    public String VERSION = "6.8";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    /**
     * Stays null unless the caller assigns a value.
     */
    public String fieldExcludeOrInclude = null;

    public int pageSize;
    public String lastId;
}
