/*
 * A serializable group of public fields for marketing data: a coupon id string, a group coupon, a
 * list of interaction entries, a promotion detail and a promotion list.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.PromotionBean;

import java.io.Serializable;
import java.util.List;

public class ProjectMarketing implements Serializable {
    public String drawCouponMixedId;
    public ProjectGroupCoupon groupCoupon;
    public List<ProjectInteraction> interaction;
    public PromotionBean promotionDetail;
    public PromotionListVO promotionList;
}
