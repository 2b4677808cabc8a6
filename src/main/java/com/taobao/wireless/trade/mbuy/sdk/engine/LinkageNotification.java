/*
 * Carries a linkage action and the component it concerns. The action defaults to REFRESH, and the
 * component stays null unless the constructor sets it, since it has no setter.
 */
package com.taobao.wireless.trade.mbuy.sdk.engine;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

/**
 * 用于通知组件需要进行的一些联动操作
 * 
 */
public class LinkageNotification {
	private LinkageAction action = LinkageAction.REFRESH;
	private Component component;

	public LinkageNotification(){
		
	}
	public LinkageNotification(LinkageAction action, Component component) {
		this.action = action;
		this.component = component;
	}

	public LinkageAction getAction() {
		return this.action;
	}

	public void setAction(LinkageAction action) {
		this.action = action;
	}

	public Component getComponent() {
		return this.component;
	}
}
