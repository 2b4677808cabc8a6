/*
 * Holds extra keys: a plain string, a cid string and a long timestamp that defaults to 0.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import java.io.Serializable;

/**
 * 额外的key
 */
public class ProjectDetailNewBeanExtra implements Serializable {

    public String plain;
    public String cid;
    public long timestamp;
}
