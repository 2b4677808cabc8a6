/*
 * Holds the title and the refund, endorse, combined, special and mcard balance-refund notices for
 * a refund/endorse pop-up. isShowArrow turns the Integer display flag into a boolean.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class RefundEndorsePopUpItemVO implements Serializable {
	private static transient ISurgeon $surgeonFlag;

	public String title;
	public OrderCommonNotice refundNotice;
	public OrderCommonNotice endorseNotice;
	public OrderCommonNotice refundEndorseNotice;

	/**
	 * 展示弹窗  0-不显示，1-显示
	 */
	public Integer showPopUpFlag;

    public OrderCommonNotice specialNotice;

	/**小电影退余额 */
	public OrderCommonNotice mcardRefundNotice;

	public boolean isShowArrow() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
		}
		// Returns true only when showPopUpFlag is 1, so the arrow follows the pop-up display flag.
		// Null or 0 gives false.
		return showPopUpFlag != null && showPopUpFlag == 1;
	}
}
