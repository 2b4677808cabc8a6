package com.alipay.android.app.statistic.container;

import com.alipay.android.app.statistic.logfield.LogField;

/**
 * Holds one field of a record; the last field filled in wins.
 */
public class LogFieldContainer extends AbstractLogFieldContainer {

	private LogField field;

	public LogFieldContainer(int order) {
		super(order);
	}

	@Override
	public void fillField(LogField field) {
		this.field = field;
	}

	@Override
	public String toLogString() {
		return field == null ? "" : field.build();
	}
}
