package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/**
 * A content label of the project rating.
 */
public class ProjectRatingContentLabelBean implements Serializable {

    public String labelName;
    /** Passed on as the evaluate list's label filter. */
    public String labelType;

}
