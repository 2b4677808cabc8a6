/*
 * Models one sale product line: id, gift or normal flag, count, tags, image, several price fields
 * and member price lists. The helpers read gift and normal status from saleFlag, top-show and
 * shortcut status from topShow, and a count with null treated as 0. cloneOne builds a new instance
 * that copies most of these field values. Each method first offers the call to the static
 * $surgeonFlag handler under its own index.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

public class Sale69Mo implements Serializable {
    private static transient ISurgeon $surgeonFlag;

    public String id;
    /**
     * 1-赠品，2-普通
     */
    public Integer saleFlag;
    public Integer count;
    public String description;
    public String buyTag;
    public String hotTag;
    public String newProductTag;
    public Boolean topShow;
    public String saleName;
    public String image;
    public Integer price;
    public Integer memberPrice;
    public Integer discountPrice;
    public String discountTag;
    public Integer index;
    @Deprecated
    public Integer stdPrice;
    public Integer originPrice;
    public String saleNumberTag;
    public SaleActivityTag saleActivityTag;
    public String freeSaleActivityTag;
    public String saleTag;
    public Integer calcPrice;
    public String activityTag;
    /**
     * 卖品会员价列表
     */
    public List<SalePayPrice> salePayPriceList;
    public List<SalePayPriceMo> payToolList;
    public Integer memberSaveFee;

    public int getFormatCount(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // A null count reads as 0, so callers can do arithmetic without unboxing a null. For
        // example, 3 gives 3 and null gives 0.
        return count != null ? count : 0;
    }

    public Sale69Mo cloneOne(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Sale69Mo) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // Copies fields one by one. Reference fields such as salePayPriceList and saleActivityTag
        // are shared with the original, so changing the list through either object affects both.
        // discountPrice, discountTag, index, originPrice and payToolList are not copied and stay
        // null in the clone.
        Sale69Mo item = new Sale69Mo();
        item.id = id;
        item.saleFlag = saleFlag;
        item.count = count;
        item.description = description;
        item.buyTag = buyTag;
        item.hotTag = hotTag;
        item.topShow = topShow;
        item.saleName = saleName;
        item.image = image;
        item.stdPrice = stdPrice;
        item.price = price;
        item.memberPrice = memberPrice;
        item.calcPrice = calcPrice;
        item.activityTag = activityTag;
        item.saleNumberTag = saleNumberTag;
        item.newProductTag = newProductTag;
        item.freeSaleActivityTag = freeSaleActivityTag;
        item.saleActivityTag = saleActivityTag;
        item.salePayPriceList = salePayPriceList;
        item.saleTag = saleTag;
        item.memberSaveFee = memberSaveFee;
        return item;
    }

    public boolean isGift(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // A saleFlag of 1 marks a gift and 2 marks a normal sale. A null flag, or any other value,
        // is neither.
        return saleFlag != null && saleFlag == 1;
    }

    public boolean isTopShow(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // A null topShow reads as false.
        return topShow != null ? topShow.booleanValue() : false;
    }

    public boolean hasShortcut(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Reads the same topShow field as isTopShow, so the two always agree.
        // SaleItemVO.getSaleShortcutList uses this method as its filter.
        return topShow != null ? topShow.booleanValue() : false;
    }

    public boolean isNormalSale(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // True only when saleFlag is 2. Null gives false without unboxing.
        return saleFlag != null && saleFlag == 2;
    }

}
