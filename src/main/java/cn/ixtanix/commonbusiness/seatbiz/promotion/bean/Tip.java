package cn.ixtanix.commonbusiness.seatbiz.promotion.bean;

import java.io.Serializable;

/** A tip line at the foot of the promotion list. */
public class Tip implements Serializable {

    public String tip;
}
