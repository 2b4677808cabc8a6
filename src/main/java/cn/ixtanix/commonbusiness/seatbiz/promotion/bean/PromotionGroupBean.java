package cn.ixtanix.commonbusiness.seatbiz.promotion.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of promotions of a project (for example all full-reduction offers): its type, its title
 * and the promotions in it. Groups of type 1 are shown first.
 */
public class PromotionGroupBean implements Serializable {
    public int promotionGroupType;
    public String promotionGroupTypeDesc;
    public List<GroupItemBean> promotionList;
}
