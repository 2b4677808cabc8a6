/*
 * Serializable result of starting a payment: a transaction id, a pay link, a boxed payType that
 * may be null, and option texts.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class StandPayResult implements Serializable {
    public String bankTransId;
    public String payUrl;
    public Integer payType;//支付类型
    public String payOptionType;
    public String quickPayment;
}
