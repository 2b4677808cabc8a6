/*
 * Holds one nullable tip string in a Serializable object.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/**
 * A tip text.
 */
public class Tip implements Serializable {

    public String tip;

}
