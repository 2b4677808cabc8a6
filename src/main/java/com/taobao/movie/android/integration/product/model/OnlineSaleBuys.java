/*
 * One bought sale item, as listed in EndorseDetailMo.oriSaleBuyList: id, count, unit price, names,
 * codes, status and group id.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class OnlineSaleBuys implements Serializable {
    /**
     * Nothing in this class reads this constant.
     */
    public final static String PARTNER_TYPE_YUEKE = "yueke";

    public long id;
    public int count;/**数量*/
    public long price;/**单价*/
    public String saleName;
    public String extId;
    public String content;
    public String saleCode;
    public String onlineSaleExtId;
    public String onlineSaleExtPass;
    public String saleStatus;
    public String partnerCode;
    public long mainGroupId;
}
