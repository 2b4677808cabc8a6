package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.PromotionGroupBean;
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.Tip;

import java.io.Serializable;
import java.util.List;

/**
 * The promotions of a project: its promotion groups and the remark shown under them (the groups
 * and tip that the promotion layer's list shows).
 */
public class PromotionBean implements Serializable {
    public List<PromotionGroupBean> promotionGroupList;
    public Tip promotionRemark;
}
