/*
 * Describes one call to the live-detail API: the constructor fixes the API name, version and the
 * ecode and session flags, and the caller fills the public query fields before handing the object
 * to the request builder.
 */
package com.taobao.movie.android.app.live.biz;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.TppLiveDetailMo;
import com.taobao.movie.android.net.mtop.rx.ReturnNonNull;

@ReturnNonNull
public class TppLiveDetailRequest extends BaseRequest<TppLiveDetailMo> {

    public String citycode;

    public String tppLiveId;

    /**
     * LiveActivity leaves this unset and fills only citycode and tppLiveId.
     */
    public String liveId;

    /** The fields of the live to return. */
    public String field;

    public TppLiveDetailRequest() {
        API_NAME = "mtop.film.mtopliveapi.getlivebyid";
        VERSION = "6.3";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }
}
