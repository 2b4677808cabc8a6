/*
 * Wraps one recommended project card, read from its project field, as a serializable bean.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import cn.ixtanix.commonbusiness.search.bean.ProjectItemBean;
import java.io.Serializable;

/**
 * A recommended project.
 */
public class ProjectRecommendBean implements Serializable {

    public ProjectItemBean project;

}
