package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/**
 * A guide or in-field comment of a project: a strategy note, or a group (opened by
 * groupJumpUrl).
 */
public class InFieldCommentsBean implements Serializable {

    public String id;
    public String type;
    public int index;
    public String comment;
    public String nickName;
    public String picUrl;
    public String userPic;
    public String showVideoIcon;
    public String groupJumpUrl;
    public boolean canDowngradeToStrategy;


    public boolean isTypeGROUP() {
        return "GROUP".equals(type);
    }

    public boolean isTypeStrategy() {
        return "STRATEGY".equals(type);
    }

    public boolean isCanDowngradeToStrategy() {
        return canDowngradeToStrategy;
    }

}
