/*
 * Fields for the quick look video list, returning GetQuickLookResponseMo and keyed by show, video
 * and scene ids.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.videos.model.GetQuickLookResponseMo;

public class GetQuickLookVideosRequest extends BaseRequest<GetQuickLookResponseMo> {

    public String API_NAME = "mtop.film.MtopQuickLookVideoAPI.getQuickLookVideos";

    public String VERSION = "9.0";

    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = false;

    public int sceneCode = 8;

    public String showId;

    public String videoId;

    public String cityCode;

    public String tbVideoId;

    public Long sceneId;

    /**
     * Paging starts at page 1 with 10 per page, and sceneCode defaults to 8, unless the caller
     * changes them.
     */
    public int pageIndex = 1;
    public int pageCount = 10;
}
