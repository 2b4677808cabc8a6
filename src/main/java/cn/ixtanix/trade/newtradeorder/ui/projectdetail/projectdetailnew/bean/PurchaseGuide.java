/*
 * Serializable pair of a show flag and a purchase guide URL.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import java.io.Serializable;

public class PurchaseGuide implements Serializable {
    public boolean showFlag;
    public String purchaseGuideUrl;
}
