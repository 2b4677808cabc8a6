package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

import cn.ixtanix.commonbusiness.search.bean.ProjectItemBean;

/**
 * One entry of the recommended projects list: the project card wrapped in its own object.
 */
public class ProjectItemBeanWrapper implements Serializable {

    public ProjectItemBean project;
}
