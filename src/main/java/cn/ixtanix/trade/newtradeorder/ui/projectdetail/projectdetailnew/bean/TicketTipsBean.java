/*
 * Serializable ticket tips; the two Boolean fields are boxed, so they hold null rather than false
 * when unset.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import java.io.Serializable;

public class TicketTipsBean implements Serializable {
    public Boolean isRealName;
    public String purchaseGuideUrl;
    public int purchaseLimitation;
    public Boolean enableCalenderRemind;
}
