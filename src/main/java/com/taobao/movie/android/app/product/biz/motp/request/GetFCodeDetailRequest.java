/*
 * Carries the presale code for one Mtop request, with the API name, version and wua, ecode and
 * session flags as public, mutable fields.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

/**
 * 获取fcode详情 相关Mtop 接口请求构造类
 *
 */

public class GetFCodeDetailRequest extends BaseRequest {
    /**
     * No default is given, so this stays null until a caller assigns it.
     */
    public String preSaleCode;
    public boolean isUseWua = true;
    public String API_NAME = "mtop.film.MtopFCodeAPI.getFcodeDetail";
    public String VERSION = "5.1";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
