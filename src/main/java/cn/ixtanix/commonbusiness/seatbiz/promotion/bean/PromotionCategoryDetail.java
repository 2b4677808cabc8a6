package cn.ixtanix.commonbusiness.seatbiz.promotion.bean;

import java.io.Serializable;

/**
 * One row of a promotion's table: the price level (SKU) and what the promotion gives on it.
 */
public class PromotionCategoryDetail implements Serializable {
    public String skuName;
    public String displayContent;
}
