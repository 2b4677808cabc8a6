package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/**
 * Wednesday half-price offer of a project: its tips.
 */
public class WedHalfPriceVO implements Serializable {

    public String tips;

}
