/*
 * Plain serializable holder pairing a perform id with an int limit.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import java.io.Serializable;

/**
 * 单次下单张数限制
 */
public class PerformLimit implements Serializable {
	public long performId;
	public int singleLimitation;
}
