/*
 * Turns an ActivityTrace into a plain-text report: a key line, the page name and URL, then one
 * line per event formatted by the shared static LogRecordTransfer.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.monitor.terminator.impl.ObjectTransfer;

import java.util.List;

/**
 * Convert activity trace to text report format
 */

public class PageReportFormatter implements ObjectTransfer<ActivityTrace, String> {
	private static LogRecordTransfer lineFormatter = new LogRecordTransfer();

	@Override
	public String transfer(ActivityTrace input) {
		StringBuilder builder = new StringBuilder();
		// The key joins the activity name, the UrlKeyHelper key of a non-empty launch source and
		// each dimension with underscores. For example, name Main with dimensions a and b and no
		// source gives key:Main_a_b.
		builder.append("key:");
		builder.append(input.getActivityName());
		if(!TextUtils.isEmpty(input.getLaunchSource())) {
			builder.append("_");
			builder.append(UrlKeyHelper.toKey(input.getLaunchSource()));
		}

		for(String d : input.getDimensions()) {
			builder.append("_");
			builder.append(d);
		}
		builder.append("\n");
		builder.append("PageName:");
		builder.append(input.getActivityName());
		builder.append("\n");
		builder.append("PageUrl:");
		// Appended even when empty, unlike in the key line; a null source prints as null.
		builder.append(input.getLaunchSource());
		builder.append("\n");

		List<PooledRecord> events = input.getEvents();
		// The cut-off is 1000 events. Beyond it, ERROR and EXCEPTION are matched on the event
		// name, but APP_INFO on the host.
		if(events.size() < 1000) {
			// report all events
			for(PooledRecord event : events) {
				builder.append(lineFormatter.transfer(event));
				builder.append("\n");
			}
		}else{
			// just report errors, exceptions and app info
			for(PooledRecord event : events) {
				if("ERROR".equals(event.getName()) || "EXCEPTION".equals(event.getName())
						|| "APP_INFO".equals(event.getHost())) {
					builder.append(lineFormatter.transfer(event));
					builder.append("\n");
				}
			}
		}

		return builder.toString();
	}
}
