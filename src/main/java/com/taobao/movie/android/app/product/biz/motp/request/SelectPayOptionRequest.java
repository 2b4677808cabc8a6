/*
 * Sends the chosen pay option type for an order and cashier order number to selectPayOption at
 * version 1.0; it shares GetPayOptionListRequest's fields and GetPayOptionResult reply, and adds
 * the two selection fields.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.GetPayOptionResult;

public class SelectPayOptionRequest extends BaseRequest<GetPayOptionResult> {
    public Long tbOrderId;
    public String cashierOrderNo;
    public String selectedPayOptionType;
    public String installAppLists;

    public String API_NAME = "mtop.film.MtopCashierConsultAPI.selectPayOption";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
