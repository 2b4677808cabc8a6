/*
 * Describes a query for the rank list of one rankType in a city, paged by pageIndex and pageCount.
 * Unlike the community requests here, its constructor turns NEED_SESSION on.
 */
package com.taobao.movie.android.video.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;

public class FilmRankDetailCategoryRequest extends BaseRequest<FilmRankListVo> {
    public String cityCode;
    public String pageCount;
    public String pageIndex;
    public String rankType;

    public FilmRankDetailCategoryRequest() {
        this.API_NAME = "mtop.film.MtopShowAPI.getRankListByType";
        this.VERSION = "8.8";
        this.NEED_ECODE = false;
        this.NEED_SESSION = true;
    }
}
