/*
 * Describes a session-bound creator-detail lookup whose only parameter, showCreatorId, stays zero
 * until the caller sets it.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryCreatorDetailByIdRequest extends BaseRequest{

    public QueryCreatorDetailByIdRequest() {
        API_NAME = "mtop.film.mtopshowapi.querycreatordetailbyid";
        VERSION = "6.5";
        NEED_ECODE = false;
        NEED_SESSION = true;
    }

    public long showCreatorId = 0l;
}
