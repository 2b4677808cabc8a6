/*
 * A format error exception offered only as one shared instance through getFormatInstance.
 */
package com.taobao.xcode.szxing;

/**
 * 格式异常
 * 
 */
public final class FormatException extends Exception {

	private static final long serialVersionUID = -4850430760994424743L;

	private static final FormatException instance = new FormatException();

	private FormatException() {

	}

	public static FormatException getFormatInstance() {
		return instance;
	}

	/**
	 * Returning null skips capturing a stack trace, so throwing the shared instance costs little.
	 */
	@Override
	public final Throwable fillInStackTrace() {
		return null;
	}
}
