package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/**
 * Notice on the sale status of a project.
 */
public class StatusNotice implements Serializable {


}
