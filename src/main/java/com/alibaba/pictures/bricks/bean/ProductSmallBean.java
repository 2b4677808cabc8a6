/*
 * Plain serializable record for a small product card: item and city identifiers, vertical poster,
 * lowest price as text, action link and description.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

public class ProductSmallBean implements Serializable {


    public String itemId;

    public String type;
    public String cityId;
    public String cityName;
    public String verticalPic;
    public String priceLow;

    public String actionUrl;//跳转对应项目详情的url
    public String desc;

    public String guideSubCategoryName;//二级向导分类
    public String discountType;//优惠类型
}
