/*
 * Plain serializable holder of icon, title, picture, refer id, dispatch id and schema strings,
 * with a fixed serialVersionUID.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

public class HomeBallBean implements  Serializable {
    private static final long serialVersionUID = -6005268060159456774L;
    public String icon1;
    public String icon2;
    public String title;
    public String pic;
    public String pioneerPic;
    public String referItemId;
    public String iconComboDispatchId;
    public String schema;
}
