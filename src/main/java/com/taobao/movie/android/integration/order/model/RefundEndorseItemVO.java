/*
 * A titled URL for a refund or endorse action. Its Integer prefix flag is read through isPrefix,
 * after the static $surgeonFlag handler gets the first chance to answer.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class RefundEndorseItemVO implements Serializable {
	private static transient ISurgeon $surgeonFlag;
	public String title;
	public String url;

	/**
	 * 是否根据前缀区分 0-否，1-是
	 */
	public Integer prefix;
	
	public boolean isPrefix() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
		}
		// Only the value 1 gives true. Null and 0 give false, and the null check avoids unboxing a
		// null.
		return prefix != null && prefix == 1;
	}
}
