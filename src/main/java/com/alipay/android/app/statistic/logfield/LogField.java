/*
 * Base for one named field of a log record. Subclasses hold raw values, and build() joins them in
 * a fixed slot order into a separator-delimited string. Missing values become "-" and delimiter
 * text is escaped. When arrayMode is true, LogRecord puts the field in an array container.
 */
package com.alipay.android.app.statistic.logfield;

import android.text.TextUtils;

import com.alipay.android.app.statistic.constants.StatisticConstants;
import com.pnf.dex2jar2;

public abstract class LogField {

	protected boolean arrayMode = false;
	/**
	 * name is the container key in LogRecord, separator joins the slots, and emptyValue replaces
	 * missing values.
	 */
	protected String name, separator, emptyValue;

	/**
	 * @param name
	 */
	protected LogField(String name) {
		super();
		this.separator = StatisticConstants.FIELD_SEPARATOR[0];
		this.emptyValue = "-";
		this.name = name;
	}

	/**
	 * @return the arrayMode
	 */
	public boolean isArrayMode() {
		return arrayMode;
	}

	/**
	 * 获取优先级
	 * 
	 * @return
	 */
	public int getPriority() {
		return 0;
	}

	public abstract String build();

	/**
	 * 获取名字
	 * 
	 * @return
	 */
	public String getName() {
		return name;
	}

	/**
	 * 获取标记
	 * 
	 * @return
	 */
	public String getMarker() {
		return "";
	}

	/**
	 * @param value
	 * @return
	 */
	public String escapeValue(String value) {
		dex2jar2.mark(dex2jar2.check() ? 1 : 0);
		if (!TextUtils.isEmpty(value)) {
			// Each record, container and field delimiter, and each module, event and other token,
			// is swapped for its substitute in slot 1, so a value cannot break the log structure;
			// null or empty input is returned as is.
			value = value.replace(StatisticConstants.RECORD_PREFIX[0], StatisticConstants.RECORD_PREFIX[1])
					.replace(StatisticConstants.RECORD_SUFFIX[0], StatisticConstants.RECORD_SUFFIX[1])
					.replace(StatisticConstants.MODULE_NAME[0], StatisticConstants.MODULE_NAME[1])
					.replace(StatisticConstants.EVENT_NAME[0], StatisticConstants.EVENT_NAME[1])
					.replace(StatisticConstants.CONTAINER_SEPARATOR[0], StatisticConstants.CONTAINER_SEPARATOR[1])
					.replace(StatisticConstants.EXTRA_TOKEN[0], StatisticConstants.EXTRA_TOKEN[1])
					.replace(StatisticConstants.FIELD_SEPARATOR[0], StatisticConstants.FIELD_SEPARATOR[1])
					.replace(StatisticConstants.RESERVED_TOKEN[0], StatisticConstants.RESERVED_TOKEN[1]);
		}
		return value;
	}

	/**
	 * @param values
	 * @return
	 */
	protected String joinValues(String... values) {
		dex2jar2.mark(dex2jar2.check() ? 1 : 0);

		String result = null;

		// Null or no values give null, not an empty string.
		if (values == null || values.length == 0) {
			return result;
		}

		// Values after the first also pass through escapeValue, while the first is only defaulted.
		// Example: ("a", null) gives "a" + separator + "-".
		StringBuilder builder = new StringBuilder(valueOrDefault(values[0]));

		for (int i = 1; i < values.length; i++) {
			builder.append(separator);
			builder.append(this.escapeValue(valueOrDefault(values[i])));
		}
		result = builder.toString();
		return result;
	}

	/**
	 * @param value
	 * @return
	 */
	protected String valueOrDefault(String value) {
		return TextUtils.isEmpty(value) ? emptyValue : value;
	}
}
