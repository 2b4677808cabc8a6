/*
 * Serializable pair of popup title and content strings, with no behavior.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import java.io.Serializable;

public class FlashSaleInfo implements Serializable {
    public String popupContent;
    public String popupTitle;
}
