package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Rating of a project: score (rating, star out of 10), descriptions, content labels and
 * user ratings shown in turn.
 */
public class ProjectRatingBean implements Serializable {

    public double rating;
    public int star;
    public String starDesc;
    public String ratingNumDesc;
    public String ratingSource;
    public String commentUrl;
    public List<ProjectRatingContentLabelBean> contentLabelDOS;
    public List<ProjectRatingUserBean> userRatingVOS;

}
