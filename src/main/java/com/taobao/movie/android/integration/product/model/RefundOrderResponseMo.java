/*
 * Reply to a refund order: the return code and message, a free-refund flag, the refund fee and the
 * full RefundDetailMo.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class RefundOrderResponseMo implements Serializable {
    public int refundReturnCode; //退款返回码
    public String refundReturnMessage; // 退款返回信息
    public int useFreeRefundFlag;   //是否使用免退
    public long refundFee;
    public RefundDetailMo refundDetail;
}
