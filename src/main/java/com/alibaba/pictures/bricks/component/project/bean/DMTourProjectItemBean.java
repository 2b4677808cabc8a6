package com.alibaba.pictures.bricks.component.project.bean;

import java.io.Serializable;
import java.util.List;

/** A tour card: its kind, status and the shows of the tour city by city. */
public class DMTourProjectItemBean implements Serializable {

    /** 1: an artist's tour; 0 or 2: an IP's tour. */
    public int tourType;
    public String status;
    public Integer ipStatus;
    public List<DMTourItem> tourCityVOList;

    /** One show of the tour: city, time, sale status and the project it opens. */
    public static class DMTourItem implements Serializable {
        public String itemId;
        public String city;
        public String showTime;
        public String itemSaleStatusDesc;
        /** Empty for a plain show row; set for a status row of the tour. */
        public String status;
        /** The sale status is shown highlighted (e.g. on sale now). */
        public boolean highlight;
    }
}
