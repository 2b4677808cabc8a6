/*
 * Unbinds one fcode through unbindFcode at version 5.0, answering with a Boolean, with both flags
 * true.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;

public class UnbindFcodeRequest extends BaseRequest<Boolean> {
    public String fcode;
    public String API_NAME = "mtop.film.MtopFCodeAPI.unbindFcode";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
