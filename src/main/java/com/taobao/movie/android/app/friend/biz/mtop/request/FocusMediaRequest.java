/*
 * Holds the parameters for a media favor call that yields a Boolean. The caller sets favorType and
 * mediaId before sending.
 */
package com.taobao.movie.android.app.friend.biz.mtop.request;

public class FocusMediaRequest extends com.alibaba.pictures.request.BaseRequest<Boolean> {

    public String API_NAME = "mtop.film.MtopMediaAPI.favorMedia";
    public String VERSION = "8.2";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public int favorType;
    public long mediaId;
}
