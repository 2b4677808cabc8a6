/*
 * Describes a request that updates the show expiry of the card identified by mcardId, declaring
 * Object as its result type.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class UpdateMcardShowExpireRequest extends BaseRequest<Object> {
    public String API_NAME = "mtop.film.MtopMCardAPI.updateMcardShowExpire";
    public String VERSION = "7.2";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    /**
     * 超影卡id
     */
    public String mcardId;
}
