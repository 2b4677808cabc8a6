package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/**
 * Early-bird offer of a project: its tips and whether to show them.
 */
public class EarlyBirdVO implements Serializable {

    public boolean showTips;
    public String tips;

}
