/*
 * Plain serializable data holder for a group-buy item; callers assign the public fields directly,
 * with no validation or behaviour.
 */
package com.taobao.movie.android.integration.schedule.model;

import java.io.Serializable;

public class GroupBuyItemMo implements Serializable {
    public String auctionId;
    public String h5Url;
    public long juTag;
    public long limitNum;
    /**
     * Prices are whole-number longs, and this class declares no unit for them.
     */
    public long price;
    public long quantity;
    public long reservePrice;
    public long sellerId;
    public String sellerName;
    public long soldQuantity;
    public String title;
    public String validDateDesc;
}
