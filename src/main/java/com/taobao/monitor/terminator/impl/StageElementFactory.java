/*
 * Builds StageElements from the pool and stamps each one with wall-clock time, milliseconds of
 * uptime since boot and the name of the calling thread. The recorded thread is therefore the one
 * that calls create.
 */
package com.taobao.monitor.terminator.impl;

import android.os.SystemClock;

import java.util.Map;

public class StageElementFactory {

	public static StageElement create(String category, String name, String status, String code, Map<String, Object> appenData) {
		StageElement ret = StageElement.obtain();
		ret.setCategory(category);
		ret.setName(name);
		ret.setStatus(status);
		ret.setCode(code);
		ret.setData(appenData);
		ret.setTimestamp(System.currentTimeMillis());
		ret.setUptime(SystemClock.uptimeMillis());
		ret.setThread(Thread.currentThread().getName());
		return ret;
	}

	public static StageElement createNoCode(String category, String name, String status, Map<String, Object> appenData) {
		return create(category, name, status, null, appenData);
	}

}
