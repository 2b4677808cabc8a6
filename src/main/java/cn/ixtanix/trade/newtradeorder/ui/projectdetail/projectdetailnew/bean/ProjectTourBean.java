package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectTour;

import java.io.Serializable;
import java.util.List;

/**
 * The tour a project belongs to: its city stops, and whether to offer the "want an encore" request
 * (with the page it opens).
 */
public class ProjectTourBean implements Serializable {

    public List<ProjectTour> projectList;
    public boolean showEncoreRequest;
    public String encoreRequestTargetUrl;
}
