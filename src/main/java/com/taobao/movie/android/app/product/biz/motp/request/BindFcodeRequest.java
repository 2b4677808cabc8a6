/*
 * Binds an fcode through bindFCode4Detail at version 5.0 and returns its FCodeDetailMo; bindtype
 * is a boxed Integer, so it stays null until set, and both flags are true.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.FCodeDetailMo;

public class BindFcodeRequest extends BaseRequest<FCodeDetailMo> {
    public String fcode;
    public Integer bindtype;
    public String API_NAME = "mtop.film.MtopFCodeAPI.bindFCode4Detail";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
