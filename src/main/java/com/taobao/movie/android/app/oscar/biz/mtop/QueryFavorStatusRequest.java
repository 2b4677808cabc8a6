/*
 * Describes a session-bound favor-status query; fid and type both default to zero, so a caller
 * that leaves them unset sends zeros.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryFavorStatusRequest extends BaseRequest {
    public long fid;

    public QueryFavorStatusRequest() {
        API_NAME = "mtop.film.mtopmindapi.queryfavorstatus";
        VERSION = "6.4";
        NEED_ECODE = false;
        NEED_SESSION = true;
    }

    public int type;
}
