package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/**
 * One user rating shown in the project header.
 */
public class ProjectRatingUserBean implements Serializable {

    public String userId;
    public String userNick;
    public String userImg;
    public String content;
    public String contentId;

}
