/*
 * Holds the parameters for one page of a user's fans, typed to return a SnsUserPageModel.
 */
package com.taobao.movie.android.app.friend.biz.mtop.request;

import com.taobao.movie.android.integration.friend.model.SnsUserPageModel;

public class GetFansByPageRequest extends com.alibaba.pictures.request.BaseRequest<SnsUserPageModel> {

    public String API_NAME = "mtop.film.MtopSnsAPI.getFansByPage";
    public String VERSION = "7.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    /**
     * Paging here uses a lastId cursor and a page size, not a page number. pageSize and pageScene
     * are 0 unless set.
     */
    public String lastId;
    public int pageSize;
    public int pageScene;
}
