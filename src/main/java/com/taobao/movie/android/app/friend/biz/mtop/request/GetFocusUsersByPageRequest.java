/*
 * Holds the parameters for one page of followed users. Its paging fields and result type match the
 * fans request.
 */
package com.taobao.movie.android.app.friend.biz.mtop.request;

import com.taobao.movie.android.integration.friend.model.SnsUserPageModel;

public class GetFocusUsersByPageRequest extends com.alibaba.pictures.request.BaseRequest<SnsUserPageModel> {

    public String API_NAME = "mtop.film.mtopsnsapi.getfocususersbypage";
    public String VERSION = "7.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    /**
     * The fields mirror GetFansByPageRequest, so both lists can share the same paging code in
     * callers.
     */
    public String lastId;
    public int pageSize;
    public int pageScene;
}
