/*
 * Five constants naming load occasions, with no fields or behavior of their own.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

public enum LoadType {
	FIRST_IN,
	PULL_REFRESH,
	LOGIN_CHANGED,
	RESUME,
	FOLDING,

	;

}
