package cn.ixtanix.commonbusiness.search.bean;

/**
 * A recommended project as the search and recommend APIs return it: the project card data plus the
 * algorithm tag (alg) and the position (pos) in the list, both sent with its tracking.
 */
public class ProjectItemBean extends com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean {

    public String alg;
    public int pos;
    public String cityName;
    public String venueName;
    /** Show time as the card prints it. */
    public String showTime;
    /** Rank text of the card; empty when it has none. */
    public String showTag;
}
