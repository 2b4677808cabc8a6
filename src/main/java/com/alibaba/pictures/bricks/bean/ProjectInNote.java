/*
 * Extends MarketTabBase with a project's id, names, schema link, discount, score, price texts,
 * poster and an AttractiveLabel, all as public fields.
 */
package com.alibaba.pictures.bricks.bean;

import cn.ixtanix.commonbusiness.search.bean.MarketTabBase;

public class ProjectInNote extends MarketTabBase {

    public String id;
    public String name;
    public String nickname;
    public String schema;
    public String discount;
    public String itemScore;
    public String priceLow;
    public String priceCustom;
    public String verticalPic;
    public AttractiveLabel attractiveLabel;
}
