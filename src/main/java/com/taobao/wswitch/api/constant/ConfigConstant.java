/*
 * Holds shared string constants: an underscore separator, a tag name and a notification action
 * string.
 */
package com.taobao.wswitch.api.constant;

public class ConfigConstant {

	public static final String UNDER_LINE_SEPARATOR = "_";

	public static final String TAG = "ConfigContainer";

	public static final String BROADCAST_MSG_NOTIFY = "com.taobao.taobao.config.update.notify";
}
