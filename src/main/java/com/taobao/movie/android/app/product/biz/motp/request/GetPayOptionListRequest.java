/*
 * Asks postCashierConsult at version 1.0 for the pay options of an order, returning
 * GetPayOptionResult; tbOrderId is a boxed Long that stays null until set, and both flags are
 * true.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.GetPayOptionResult;

public class GetPayOptionListRequest extends BaseRequest<GetPayOptionResult> {
    public Long tbOrderId;
    public String orderType;
    public String installAppLists;

    public String API_NAME = "mtop.film.MtopCashierConsultAPI.postCashierConsult";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
