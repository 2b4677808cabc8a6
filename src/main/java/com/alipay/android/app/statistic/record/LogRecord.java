/*
 * Assembles one log line from fields. putField groups fields into containers keyed by field name,
 * and build sorts the containers by order and joins their strings between the record prefix and
 * suffix. Both methods lock on the record, so fields can be added from several threads while build
 * reads a consistent map.
 */
package com.alipay.android.app.statistic.record;

import android.text.TextUtils;

import com.alipay.android.app.statistic.constants.StatisticConstants;
import com.alipay.android.app.statistic.container.AbstractLogFieldContainer;
import com.alipay.android.app.statistic.container.LogArrayFieldContainer;
import com.alipay.android.app.statistic.container.LogFieldContainer;
import com.alipay.android.app.statistic.logfield.LogField;
import com.pnf.dex2jar2;

import java.util.Arrays;
import java.util.HashMap;

public abstract class LogRecord {

	protected String prefix;
	protected String suffix;
	protected String separator;
	protected HashMap<String, AbstractLogFieldContainer> containers;

	protected LogRecord() {
		super();
		prefix = StatisticConstants.RECORD_PREFIX[0];
		suffix = StatisticConstants.RECORD_SUFFIX[0];
		separator = StatisticConstants.CONTAINER_SEPARATOR[0];

		containers = new HashMap<String, AbstractLogFieldContainer>();
	}

	/**
	 * @param order
	 * @param field
	 */
	protected void putField(int order, LogField field) {
		putField(order, false, field);
	}

	/**
	 * @param order
	 * @param denyRepeat
	 * @param field
	 */
	protected void putField(int order, boolean denyRepeat, LogField field) {
		dex2jar2.mark(dex2jar2.check() ? 1 : 0);

		synchronized (this) {

			if (field != null && !TextUtils.isEmpty(field.getName())) {

				String containerName = field.getName();
				AbstractLogFieldContainer container = null;
				if (this.containers.containsKey(containerName)) {// 如果容器已存在
					container = this.containers.get(containerName);
				}

				// An array-mode field reuses an existing container of the same name, which keeps
				// its original order. With denyRepeat, an existing container is left unchanged and
				// a new one is stored empty.
				if (field.isArrayMode()) {
					if (container == null) {
						container = new LogArrayFieldContainer(order);
					}

					if (!denyRepeat) {// 如果不判断重复才设置field
						container.fillField(field);
					}
				} else {
					// A non-array field always gets a fresh container, so a second field with the
					// same name replaces the first.
					container = new LogFieldContainer(order);
					container.fillField(field);
				}
				containers.put(containerName, container);
			}
		}// end synchronized
	}

	/**
	 * @return
	 */
	public synchronized String build() {
		dex2jar2.mark(dex2jar2.check() ? 1 : 0);
		String log = null;

		// With no containers the result is null, not just prefix and suffix.
		if (containers != null && containers.size() != 0) {

			// 用数组进行排序
			AbstractLogFieldContainer[] containerArray = this.containers.values().toArray(
					new AbstractLogFieldContainer[0]);
			// Sorting uses compareOrder, ascending by order; containers with equal order keep the
			// map's unspecified iteration order.
			Arrays.sort(containerArray);

			StringBuilder builder = new StringBuilder();
			builder.append(prefix);

			for (int i = 0; i < containerArray.length - 1; i++) {
				builder.append(containerArray[i].toLogString());
				builder.append(separator);
			}

			// 末尾没有separator
			builder.append(containerArray[containerArray.length - 1].toLogString()).append(suffix);

			log = builder.toString();
		}
		return log;
	}
}
