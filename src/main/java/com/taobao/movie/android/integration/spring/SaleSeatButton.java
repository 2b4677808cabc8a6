/*
 * Serializable holder of the seat-purchase button texts and two integer fields; every field is
 * boxed or a reference, so any may be null.
 */
package com.taobao.movie.android.integration.spring;

import java.io.Serializable;

public class SaleSeatButton implements Serializable {
    public String bottomDesc;
    public Integer discount;
    public String discountDesc;
    public Integer ifunLotteryDraw;
}
