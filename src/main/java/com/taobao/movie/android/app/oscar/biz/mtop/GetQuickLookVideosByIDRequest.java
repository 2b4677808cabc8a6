/*
 * Fields for looking up quick look videos by id, returning GetQuickLookResponseMo; the ids travel
 * in one String, alongside a city code.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.videos.model.GetQuickLookResponseMo;

public class GetQuickLookVideosByIDRequest extends BaseRequest<GetQuickLookResponseMo> {

    public String API_NAME = "mtop.film.MtopContentAPI.queryQuickLookVideoByVideoIds";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;


    public String videoIds;
    public String cityCode;

}
