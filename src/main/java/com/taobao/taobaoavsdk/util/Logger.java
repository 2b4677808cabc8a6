/*
 * Makes tagged instances: withTag creates a new object and stores the given tag in it.
 */
package com.taobao.taobaoavsdk.util;

public class Logger {

	@SuppressWarnings("unused")
	private String forTag = null;

	public static Logger withTag(String forTag) {

		Logger logger = new Logger();
		logger.forTag = forTag;
		return logger;
	}

}
