package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/**
 * A content label of the project rating.
 */
public class ProjectRatingContentLabelBean implements Serializable {

    public String labelName;

}
