/*
 * Serializable holder of a comment list and a string project id, with no logic; both fields start
 * null.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.InFieldCommentsBean;

import java.io.Serializable;
import java.util.List;

/**
 * 入场攻略
 */
public class PerformStrategyBean implements Serializable {
	public List<InFieldCommentsBean> inFieldComments;
	public String mProjectId;
}
