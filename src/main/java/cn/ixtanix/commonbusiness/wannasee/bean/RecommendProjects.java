package cn.ixtanix.commonbusiness.wannasee.bean;

import com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * Projects recommended after "want to see": a description, the kind of recommendation
 * (recommendType 3 cannot be refreshed) and the projects.
 */
public class RecommendProjects implements Serializable {

    public String recommendDesc;
    /** Title of the recommendation block; empty means the page's default title. */
    public String recommendTitle;
    public int recommendType;
    public List<ProjectItemBean> details;
}
