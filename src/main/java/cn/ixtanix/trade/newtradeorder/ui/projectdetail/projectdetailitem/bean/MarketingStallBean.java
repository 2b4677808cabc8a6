package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/**
 * Marketing stall in the project header: text, button, icon, style and tracking data.
 */
public class MarketingStallBean implements Serializable {

    public String mainText;
    public String btnText;
    public String iconUrl;
    public int stallStyle;
    public String utd;

}
