package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/**
 * A brand (type 1) or artist (type 2) of a project, with follow state and coupon activity.
 */
public class BrandAndArtists implements Serializable {

    public long id;
    public int type;
    public int index;
    public String name;
    public String desc;
    public String label;
    public String tag;
    public String picUrl;
    public String bgPicUrl;
    public String followStatus;
    public String subFlag;
    public String followTip;
    public String fansCount;
    public String activityId;

}
