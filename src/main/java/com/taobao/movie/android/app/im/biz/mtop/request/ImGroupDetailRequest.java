/*
 * Request for the getGroupDetail API, version 8.0, for one groupId; the primitive needMovieDate
 * defaults to false, and both NEED flags are true.
 */
package com.taobao.movie.android.app.im.biz.mtop.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ImGroupDetailRequest extends BaseRequest {
    public Long groupId;
    public boolean needMovieDate;
    public String API_NAME = "mtop.film.MtopChatAPI.getGroupDetail";
    public String VERSION = "8.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
