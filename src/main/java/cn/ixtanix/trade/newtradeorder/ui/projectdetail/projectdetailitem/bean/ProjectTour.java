package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/**
 * One city stop of a project tour.
 */
public class ProjectTour implements Serializable {

    public String itemId;
    public String tourId;
    public String cityName;
    public String showTime;
    public String schema;
    public String saleStatus;
    public boolean statusLight;
    public int index;


    /** True when this stop is the project with the given id. */
    public boolean isCurrentCityProject(String projectId) {
        return itemId != null && itemId.equals(projectId);
    }

}
