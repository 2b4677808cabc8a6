package cn.ixtanix.commonbusiness.seatbiz.promotion.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One promotion of a group: its tag, its content lines, the price levels it covers with what each
 * gets, and an optional rule note (infoMark) with a page explaining it.
 */
public class GroupItemBean implements Serializable {
    public int promotionType;
    public String promotionTag;
    public List<String> promotionContentList;
    public List<PromotionCategoryDetail> promotionCategoryDetails;
    public String infoMark;
    public String infoJumpUrl;
    /** Set for the Wednesday member discount, which has its own tag picture. */
    public boolean wednesdayDiscount;

    public boolean isWednesdayDiscount() {
        return wednesdayDiscount;
    }
}
