/*
 * Base for containers that hold log fields and render them as one log string; containers sort
 * ascending by their order number, which is how LogRecord sequences them.
 */
package com.alipay.android.app.statistic.container;

import com.alipay.android.app.statistic.constants.StatisticConstants;
import com.alipay.android.app.statistic.logfield.LogField;
import com.pnf.dex2jar2;

public abstract class AbstractLogFieldContainer implements Comparable {

	/**
	 * Both keys come from the first entry of their constant arrays and are shared by every
	 * container; getKey joins them with a hyphen.
	 */
	protected static String moduleName = StatisticConstants.MODULE_NAME[0];
	protected static String eventName = StatisticConstants.EVENT_NAME[0];
	protected int order;

	@Override
	public int compareTo(Object another) {

		AbstractLogFieldContainer container = (AbstractLogFieldContainer) another;
		return compareOrder(container);
	}

	public AbstractLogFieldContainer(int order) {
		super();
		this.order = order;
	}

	/**
	 * @return the order
	 */
	public int getOrder() {
		return order;
	}

	public static String getKey() {
		return moduleName + "-" + eventName;
	}

	public int compareOrder(AbstractLogFieldContainer another) {
		dex2jar2.mark(dex2jar2.check() ? 1 : 0);
		int result = 0;

		// A null argument yields 0, so it sorts as equal to anything.
		if (another != null) {
			if (this.getOrder() > another.getOrder()) {
				result = 1;
			} else if (this.getOrder() < another.getOrder()) {
				result = -1;
			}
		}
		return result;
	}

	public abstract void fillField(LogField field);

	public abstract String toLogString();
}
