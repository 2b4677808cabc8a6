/*
 * Mutable record of one timeline event, reused through a static pool of up to 200 instances.
 * obtain takes a pooled instance or creates a new one, and recycle clears the reference fields
 * before pooling. Callers set every field through the setters, as StageElementFactory does, before
 * using an element.
 */
package com.taobao.monitor.terminator.impl;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class StageElement {

	private String category;
	private String status;
	private String name;
	private String code;
	private long uptime;
	private long timestamp;
	private String thread;
	private Map<String, Object> data;

	private static final Queue<StageElement> pool = new LinkedBlockingQueue<StageElement>(200);

	public static StageElement obtain() {
		StageElement e = pool.poll();
		if (e != null) {
			return e;
		}
		return new StageElement();
	}

	public static void recycle(StageElement e) {
		if (e != null) {
			// Once the pool holds 200 elements, further ones are left for garbage collection.
			// uptime, timestamp and thread are not cleared, so a reused instance keeps its old
			// values until they are set again.
			if (pool.size() < 200) {
				e.category = null;
				e.status = null;
				e.name = null;
				e.code = null;
				e.data = null;
				pool.add(e);
			}
		}
	}

	private StageElement() {}

	public String getCategory() {
		return category;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getStatus() {
		return status;
	}

	public long getUptime() {
		return uptime;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getThread() {
		return thread;
	}

	public Map<String, Object> getData() {
		return data;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUptime(long uptime) {
		this.uptime = uptime;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setThread(String thread) {
		this.thread = thread;
	}

	public void setData(Map<String, Object> data) {
		this.data = data;
	}
}
