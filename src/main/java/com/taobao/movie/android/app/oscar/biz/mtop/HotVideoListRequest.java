/*
 * Requests the hot preview video list for one city, needing neither ECODE nor a session.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class HotVideoListRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopTinyVideoAPI.getHotPreviewVideos";
    public String VERSION = "7.8";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String cityCode;
}
