/*
 * Start-up configuration for a page: a parameter Bundle plus an ordered list of H5Listener objects
 * with no repeats, filled in before it is handed to the container.
 */
package com.alipay.mobile.h5containerold.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * h5容器启动配置，用来传递参数和监听器
 *
 */
public class H5Bundle {
	public static final String TAG = "H5Bundle";
	private List<H5Listener> listeners;
	private Bundle params;
	
	public H5Bundle() {
		this.listeners = new ArrayList<H5Listener>();
	}
	
	/**
	 * Returns the internal list itself, so a caller's changes show up in this bundle.
	 */
	public List<H5Listener> getListeners() {
		return listeners;
	}
	
	/**
	 * Null or empty input is ignored; each element goes through the single overload, which skips
	 * nulls and repeats.
	 */
	public void addListener(List<H5Listener> listener) {
		if (listener == null || listener.isEmpty())
			return;
		for (H5Listener l : listener) {
			addListener(l);
		}
	}
	
	public void addListener(H5Listener listener) {
		if (listener == null)
			return;
		if(!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public Bundle getParams() {
		return params;
	}
	
	public void setParams(Bundle params) {
		this.params = params;
	}
}
