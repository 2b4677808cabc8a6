/*
 * Field named "ids" holding up to three identifiers, built as five slots: the three ids, then two
 * "-" padding slots. Unset ids also become "-", and only the second and third ids pass through
 * escapeValue.
 */
package com.alipay.android.app.statistic.logfield;

import com.pnf.dex2jar2;

public class LogFieldIds extends LogField {

	private String padding;
	private String firstId;
	private String secondId;
	private String thirdId;

	public LogFieldIds() {
		super("ids");
		padding = this.emptyValue;
	}

	@Override
	public String build() {
		dex2jar2.mark(dex2jar2.check() ? 1 : 0);
		return joinValues(this.firstId, this.secondId, this.thirdId, padding, padding);
	}

	/**
	 * @param firstId
	 */
	public void setFirstId(String firstId) {
		this.firstId = firstId;
	}

	/**
	 * @param secondId
	 */
	public void setSecondId(String secondId) {
		this.secondId = secondId;
	}

	/**
	 * @param thridId
	 */
	public void setThirdId(String thridId) {
		this.thirdId = thridId;
	}
}
