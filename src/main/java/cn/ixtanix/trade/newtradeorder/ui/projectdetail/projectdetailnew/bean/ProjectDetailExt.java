/*
 * Holds three extra string values, all public and null until set.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import java.io.Serializable;

public class ProjectDetailExt implements Serializable {
    public String atomSplit;
    public String alipayDetailUrl;
    public String alipayLandingPageUrl;

}
