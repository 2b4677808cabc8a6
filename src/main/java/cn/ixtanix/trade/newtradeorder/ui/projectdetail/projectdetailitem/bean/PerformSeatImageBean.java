package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/**
 * Seat map picture of one performance.
 */
public class PerformSeatImageBean implements Serializable {


}
