package cn.ixtanix.commonbusiness.seatbiz.promotion.bean;

import java.io.Serializable;

/** A section title of the promotion list. */
public class Title implements Serializable {

    public String title;
}
