/*
 * A serializable holder of public fields for one interaction entry: text, icon and animation URLs,
 * ids, and integer status, task and type codes.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import java.io.Serializable;

public class ProjectInteraction implements Serializable {
    public String animUrl;
    public String btnText;
    public String couponText;
    public String iconUrl;
    public String projectId;
    public int status;
    public String subTitle;
    public int taskId;
    public String title;
    public int type;
    public String venueAddress;
}
