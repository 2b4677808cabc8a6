/*
 * Per-style message counts kept in a concurrent map keyed by style name. Equality and hash come
 * from the map, so two infos holding the same counts compare equal.
 */
package com.alipay.mobile.mpass.badge.ui;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WidgetInfo {

	private Map<String, Integer> msgCountMap = new ConcurrentHashMap<String,Integer>();

	/**
	 * Adds to the existing count, treating an absent style as 0; for example, num=3 plus 2 gives
	 * num=5.
	 */
	public void addMsgCount(String style, int count) {
		int srcCount = 0;
		if(msgCountMap.get(style) != null){
			srcCount = msgCountMap.get(style);
		}
		
		msgCountMap.put(style, srcCount + count);
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof WidgetInfo) {
			WidgetInfo other = (WidgetInfo) o;
			return this.msgCountMap.equals(other.getMsgCountMap());
		} else {
			return super.equals(o);
		}
	}

	/**
	 * Sums every key, including names outside the four badge styles.
	 */
	public int getMsgCount() {
		int value = 0;
		Set<Entry<String, Integer>> entrySets = msgCountMap.entrySet();
		for (Entry<String, Integer> entry : entrySets) {
			value += entry.getValue();
		}
		
		return value;
	}
	
	public int getMsgCountByStyle(String style){
		Integer value = msgCountMap.get(style);
		if(value != null) return value;
		return 0;
	}

	/**
	 * Returns the live map, so changes made through it alter this info.
	 */
	public Map<String, Integer> getMsgCountMap() {
		return msgCountMap;
	}

	@Override
	public int hashCode() {
		return this.msgCountMap.hashCode();
	}

	/**
	 * A null style or value throws, since ConcurrentHashMap accepts neither.
	 */
	public void putMsgCount(String style, int value) {
		msgCountMap.put(style, value);
	}

	@Override
	public String toString() {
		return "msgCout=" + this.msgCountMap;
	}
}
