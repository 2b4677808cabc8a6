/*
 * Serializable holder for the phone string that VenueBasicInfoBean.hasPhone checks.
 */
package com.alibaba.pictures.bricks.component.venue.basicinfo.bean;

import java.io.Serializable;

public class MoreInfo implements Serializable {

    public String phone;
}
