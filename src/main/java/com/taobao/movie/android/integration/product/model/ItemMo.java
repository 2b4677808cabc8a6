/*
 * Product item model covering price, stock and sales counts, seller and shop, descriptions,
 * return-goods rules, rating scores, SKUs and an optional cinema.
 */
package com.taobao.movie.android.integration.product.model;

import com.taobao.movie.android.integration.oscar.model.CinemaMo;

import java.util.ArrayList;

public class ItemMo {
    public long auctionId;
    public String title;
    public int price;
    public String pictUrl;
    public String pictOriUrl;
    public int quantity;
    public int reservePrice;
    public String shopName;
    public int soldQuantity;
    public int limitNum;
    public String validDateDesc;
    public String auctionDesc;
    public String auctionDetail;
    public String sellerName;
    public String sellerPhone;
    public String showDesc;
    public String cinemaDesc;
    public String memo;
    public String discount;
    public String activityid;
    public ArrayList<Long> showList;
    /**
     * SKU options for this item; each option may nest further options in typeSkus.
     */
    public ArrayList<ItemSkuMo> skus;
    public int priceFrom;
    public CinemaMo cinemaMo;
    public double serviceCommentRate;
    public double sendGoodsSpeed;
    public double descRealRate;
    public boolean anytimeReturnGoods;
    public String anytimeReturnGoodsDesc;
    public boolean expiredReturnGoods;
    public String expiredReturnGoodsDesc;
    /**
     * Starts at zero and is not changed anywhere in this class.
     */
    public int ItemCount = 0;

    /**
     * A new item starts with a default Chinese package title, so title is non-null until a caller
     * reassigns it.
     */
    public ItemMo(){
        title = "单人2D观影套餐";
    }
}
