package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class BizOrderPayInfo implements Serializable {

    /**
     * Values for payType. An unset payType reads as 0, which is PAY_TYPE_OLD.
     */
    public static final int PAY_TYPE_OLD = 0;

    public static final int PAY_TYPE_NEW = 1;

    public boolean canPay;
    public int payType;
    public String payTips;
    public String payOptionType;
    public String billSchema; // scheme跳转链接

}
