/*
 * Submits a customer refund for one order to customerRefundOrderWithUserRight at version 5.7,
 * returning RefundOrderResponseMo; it carries the reason, advice, refund type, business type and a
 * free-refund flag, and both flags are true.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.RefundOrderResponseMo;

public class RefundOrderWithUserRightRequest extends BaseRequest<RefundOrderResponseMo> {

    public String tbOrderId;
    public String refundAdvice;
    public int refundReasons;
    public long refundType;
    public int bizType;
    public int useFreeRefundFlag;
    /**
     * The amount, service fee and score are boxed Integers, so each stays null until set, unlike
     * the primitive fields above, which default to 0.
     */
    public Integer refundAmount;
    public Integer refundServiceFee;
    public Integer refundScore;

    public String API_NAME = "mtop.film.MtopOrderAPI.customerRefundOrderWithUserRight";
    public String VERSION = "5.7";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
