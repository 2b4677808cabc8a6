/*
 * Payment option type codes, the two lists of supported types, and a serializable record of the
 * chosen payment option.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class PaymentInfo implements Serializable {

    public static final String UnionPay = "cup";
    public static final String Alipay = "alipay";
    public static final String UacPay= "uac";
    public static final String Alipay_QMPAY = "alipay_qmpay";

    /**
     * The supported set includes "cup" but not "uac".
     */
    public static final String[] supportPayOptionTypes = new String[]{UnionPay,Alipay,Alipay_QMPAY};

    /**
     * Same as supportPayOptionTypes, except UacPay takes the place of UnionPay.
     */
    public static final String[] supportPayOptionTypes_Dm = new String[]{UacPay,Alipay,Alipay_QMPAY};

    public String payOptionType; //支付方式，参考PayType
    public String bankTransId; // 选择的银行Id
    public int payType;
    public String quickPayment;
}
