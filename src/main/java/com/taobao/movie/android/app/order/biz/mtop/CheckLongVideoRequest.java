/*
 * Parameters for the call that looks up video order info by tbOrderId, typed to return a
 * VodCheckOrderInfo.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.order.model.VodCheckOrderInfo;

public class CheckLongVideoRequest extends BaseRequest<VodCheckOrderInfo> {
    public String API_NAME = "mtop.film.MtopVODAPI.getVideoOrderInfoByTbOrderId";
    public String VERSION = "7.7";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    /**
     * The only request-specific parameter; it stays null unless the caller sets it.
     */
    public String tbOrderId;
}
