/*
 * Pairs a tip text with its list of group coupon entries; both may be null.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectGroupCoupon implements Serializable {
    public String tip;
    public List<ProjectGroupCouponBean> items;
}
