/*
 * Request to the favorMedia API for one media id, with favorType as a string, answered with a
 * Boolean and sent with ecode and session.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class FavorMediaRequest extends BaseRequest<Boolean> {
    public String API_NAME = "mtop.film.MtopMediaAPI.favorMedia";
    public String VERSION = "8.2";
    public String favorType;
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String mediaId;
}
