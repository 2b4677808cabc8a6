/*
 * Checked exception that can carry a message, a wrapped cause, or neither.
 */
package com.taobao.xcode.szxing;

public final class WriterException extends Exception {

	private static final long serialVersionUID = -2091664531129267634L;

	public WriterException() {
		super();
	}

	public WriterException(String message) {
		super(message);
	}

	public WriterException(Throwable cause) {
		super(cause);
	}

}
