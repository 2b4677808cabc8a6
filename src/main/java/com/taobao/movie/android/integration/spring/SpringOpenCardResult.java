/*
 * Serializable result of a card-creation request: whether creation succeeded, a pay mode and a
 * payment URL.
 */
package com.taobao.movie.android.integration.spring;

import java.io.Serializable;

public class SpringOpenCardResult implements Serializable {
    public static final int PAY_MODE_ALIPAY = 1;
    public static final int PAY_MODE_DIRECT = 2;
    public static final int PAY_MODE_NEWER = 0;
    public Boolean createStatus;
    /**
     * Compared against the PAY_MODE_* codes above; boxed, so it may be null.
     */
    public Integer payMode;
    public String payUrl;
}
