/*
 * Holds one card option: its display texts, links, status and code strings, type, discount figures
 * and usability flag. The class also defines string constants from "-1" to "4". copy overwrites
 * this item's fields from another item. is88VipCardType reports whether type is 101.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class UnionCardItemVO implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public static final String UNKNOWN = "-1";
    public static final String UCITEMNOTUSE = "1";
    public static final String CPITEMOPENDISCOUNT0 = "2";
    public static final String CODE90053 = "3";
    public static final String CPITEMOPENCYCLERMAIN = "4";
    public static final String CPITEMOPENDISCOUNT1 = "0";

    public String subTitle;
    public String desc;
    public String icon;
    public String activityTag;
    public String status;
    public String url;
    public String code;
    public int type;
    public long id;
    public String name;
    public String useTip;
    public String linkUrl;
    public Integer actualDiscount;
    public Integer virtualDiscount;
    public int cardExistType;
    public int useFlag;//1-能使用 2-不能使用 3-选中再提示
    private boolean isSale;

    /**
     * Copies field by field from target into this item and keeps this same instance. A null target
     * leaves the item unchanged.
     */
    public void copy(UnionCardItemVO target) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, target});
            return;
        }
        if (target!=null) {
            id = target.id;
            icon = target.icon;
            desc = target.desc;
            name = target.name;
            subTitle = target.subTitle;
            activityTag = target.activityTag;
            status = target.status;
            url = target.url;
            code = target.code;
            type = target.type;
            useTip = target.useTip;
            linkUrl = target.linkUrl;
            cardExistType = target.cardExistType;
            // A null discount in target keeps this item's current value instead of clearing it. So
            // an earlier actualDiscount or virtualDiscount survives a copy from an item that has
            // none, while every other copied field is overwritten even with null.
            if(target.actualDiscount != null){
                actualDiscount = target.actualDiscount;
            }
            if(target.virtualDiscount != null){
                virtualDiscount = target.virtualDiscount;
            }
            useFlag = target.useFlag;
        }
    }

    public boolean is88VipCardType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // A plain int comparison: 101 is the only type code that returns true.
        return type == 101;
    }
}
