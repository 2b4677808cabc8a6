/*
 * Checked exception for download failures that carries an integer code and its own copy of the
 * message, kept apart from Throwable's message. Constructors that take a code first chain to the
 * message-only form and then set the code. When no code is given it stays 0, and when no message
 * is given it stays null.
 */
package com.taobao.movie.staticload.download;

public class DownloadException extends Exception {
	private int errorCode;
	private String errorMessage;

	public DownloadException() {
	}

	public DownloadException(String errorMessage) {
		super(errorMessage);
		this.errorMessage = errorMessage;
	}

	public DownloadException(int errorCode, String errorMessage) {
		this(errorMessage);
		this.errorCode = errorCode;
	}

	public DownloadException(String errorMessage, Throwable cause) {
		super(errorMessage, cause);
		this.errorMessage = errorMessage;
	}

	public DownloadException(int errorCode, String errorMessage, Throwable cause) {
		this(errorMessage, cause);
		this.errorCode = errorCode;
	}

	/**
	 * errorMessage stays null here, even though getMessage() is taken from the cause.
	 */
	public DownloadException(Throwable cause) {
		super(cause);
	}

	public String getErrorMessage() {
		return this.errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return this.errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
}
