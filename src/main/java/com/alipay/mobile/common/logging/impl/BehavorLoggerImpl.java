/*
 * Implements the behavior logger so that each method builds a string from the event kind and the
 * behavor's toString and then returns, recording nothing. Every method except event calls toString
 * on behavor, so behavor must not be null.
 */
package com.alipay.mobile.common.logging.impl;

import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.behavor.BehavorLogger;

/**
 * logging new api 测试实现
 */
public class BehavorLoggerImpl implements BehavorLogger {

	private static final String TAG = "BehavorLogger";
	
	@Override
	public void click(Behavor behavor) {
		
		String msg = "click = " + behavor.toString();
	}

	@Override
	public void openPage(Behavor behavor) {
		String msg = "openPage = " + behavor.toString();
	}

	@Override
	public void longClick(Behavor behavor) {
		String msg = "longClick = " + behavor.toString();
	}

	@Override
	public void submit(Behavor behavor) {
		String msg = "submit = " + behavor.toString();
	}

	@Override
	public void slide(Behavor behavor) {
		String msg = "slide = " + behavor.toString();
	}

	@Override
	public void autoOpenPage(Behavor behavor) {
		String msg = "autoOpenPage = " + behavor.toString();
	}

	@Override
	public void autoClick(Behavor behavor) {
		String msg = "autoClick = " + behavor.toString();
	}

	@Override
	public void autoEvent(Behavor behavor) {
		String msg = "autoEvent = " + behavor.toString();
	}

	@Override
	public void event(String type, Behavor behavor) {
		// Reads type and ignores behavor, so a null type throws NullPointerException while a null
		// behavor does not.
		String msg = "event = " + type.toString();
	}

}
