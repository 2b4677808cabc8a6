/*
 * Turns a StageElement into one "||"-separated line: time of day, uptime, thread, category,
 * status, name, an optional code, then the data map. A null element gives an empty string.
 */
package com.taobao.monitor.terminator.impl;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class StageElementTransfer implements ObjectTransfer<StageElement, String> {

	private final static DateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");

	@Override
	public String transfer(StageElement stageElement) {
		if (stageElement == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		sb.append(TIME_FORMAT.format(new Date(stageElement.getTimestamp())));
		sb.append("||");
		sb.append(stageElement.getUptime());
		sb.append("||");
		sb.append(stageElement.getThread());
		sb.append("||");
		sb.append(stageElement.getCategory());
		sb.append("||");
		sb.append(stageElement.getStatus());
		sb.append("||");
		sb.append(stageElement.getName());
		// The code part appears only when the code is non-empty, as in
		// "10:02:03||5000||main||MTOP||ERROR||load||code:500||{k=v}". Without a code, the name is
		// followed directly by the data.
		if (!TextUtils.isEmpty(stageElement.getCode())) {
			sb.append("||");
			sb.append("code:");
			sb.append(stageElement.getCode());
		}
		sb.append("||");
		Map<String, Object> map = stageElement.getData();
		sb.append(map == null ? "" : map.toString());
		String text = sb.toString();
		// Lines longer than 4096 characters are cut down to their first 4095.
		if (text.length() > 4096) {
			return text.substring(0, 4095);
		}
		return text;
	}

}
