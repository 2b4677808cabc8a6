/*
 * Serializable holder for one public description string, read and written directly.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

public class WelfareCalendarBean implements Serializable {

    public String description;

}
