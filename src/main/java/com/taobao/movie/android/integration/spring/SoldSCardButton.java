/*
 * Serializable holder of the texts, subtype codes and prices shown on a card-purchase button; the
 * prices are boxed Integers, so either may be null.
 */
package com.taobao.movie.android.integration.spring;

import java.io.Serializable;

public class SoldSCardButton implements Serializable {
    public String bottomDesc;
    public String directAliPaySubTypeCode;
    public String directDesc;
    public Integer directPrice;
    public String directShortDesc;
    public String directSubTypeCode;
    public String openCardTag;
    public String openCardTip;
    public Integer oriDirectPrice;
}
