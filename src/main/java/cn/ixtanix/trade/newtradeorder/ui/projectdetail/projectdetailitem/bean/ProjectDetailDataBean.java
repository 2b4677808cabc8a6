package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/**
 * Data of the project detail page (v1): static data, sale data and dynamic extras.
 */
public class ProjectDetailDataBean implements Serializable {

    public ProjectStaticDataBean staticData;
    public ProjectItemDataBean item;
    public ProjectDynamicExtDataBean dynamicExtData;

    public ProjectStaticDataBean getStaticData() {
        return staticData;
    }

    public ProjectItemDataBean getItem() {
        return item;
    }

    public ProjectDynamicExtDataBean getDynamicExtData() {
        return dynamicExtData;
    }
}
