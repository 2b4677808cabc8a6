/*
 * Launch settings holder: a Bundle, a session id that starts null, and an ordered listener list.
 */
package com.alipay.mobile.h5containerold.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * H5启动配置
 *
 */
public class H5LaunchParam {
	public static final String TAG = "H5LaunchParam";
	private Bundle launchBundle;
	private List<H5Listener> listeners;
	private String sessionId;

	public H5LaunchParam() {
		this.listeners = new ArrayList<H5Listener>();
		setSessionId(null);
	}
	
	public String getSessionId() {
		return sessionId;
	}
	
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
	public List<H5Listener> getListeners() {
		return listeners;
	}
	
	/**
	 * Skips a listener already present by equals. Unlike H5Bundle it does not filter null, so a
	 * single null entry can be stored.
	 */
	public void addListener(H5Listener listener) {
		if(!listeners.contains(listener))
			listeners.add(listener);
	}

	public Bundle getLaunchParam() {
		return launchBundle;
	}
	
	public void setLaunchParam(Bundle launchParam) {
		this.launchBundle = launchParam;
	}
}
