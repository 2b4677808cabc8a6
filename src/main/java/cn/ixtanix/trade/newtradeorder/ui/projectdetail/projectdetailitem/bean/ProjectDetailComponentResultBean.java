package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/** The legacy (version "1") detail answer: its components by name, of which the item is read. */
public class ProjectDetailComponentResultBean implements Serializable {
    public DetailViewComponentMap detailViewComponentMap;

    public static class DetailViewComponentMap implements Serializable {
        public ProjectDetailDataBean item;
    }
}
