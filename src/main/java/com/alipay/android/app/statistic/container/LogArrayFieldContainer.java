package com.alipay.android.app.statistic.container;

import com.alipay.android.app.statistic.logfield.LogField;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects repeated fields of one name (array-mode fields such as count and pref); each is written
 * after its marker, in the order they were filled in.
 */
public class LogArrayFieldContainer extends AbstractLogFieldContainer {

	private final List<LogField> fields = new ArrayList<LogField>();

	public LogArrayFieldContainer(int order) {
		super(order);
	}

	@Override
	public void fillField(LogField field) {
		if (field != null) {
			fields.add(field);
		}
	}

	@Override
	public String toLogString() {
		StringBuilder builder = new StringBuilder();
		for (LogField field : fields) {
			builder.append(field.getMarker()).append(field.build());
		}
		return builder.toString();
	}
}
