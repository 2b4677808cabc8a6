/*
 * Holds the parameters for one page of followed media, typed to return a MediarPageModel.
 */
package com.taobao.movie.android.app.friend.biz.mtop.request;

import com.taobao.movie.android.integration.friend.model.MediarPageModel;

public class GetFocusMediaByPageRequest extends com.alibaba.pictures.request.BaseRequest<MediarPageModel> {

    public String API_NAME = "mtop.film.MtopMediaAPI.getFavorMedias";
    public String VERSION = "8.2";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    /**
     * Pages by index instead of by a lastId cursor, so the caller tracks pageIndex itself. Both
     * ints are 0 if left unset.
     */
    public int pageIndex;
    public int pageSize;
}
