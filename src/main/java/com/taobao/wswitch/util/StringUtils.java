/*
 * Null-safe string checks: isEmpty treats only null and "" as empty, while isBlank also treats
 * strings made wholly of Character.isWhitespace characters as blank.
 */
package com.taobao.wswitch.util;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class StringUtils {
	/**
	 * 判断字符串是否空
	 * 
	 * @param str
	 */
	public static boolean isEmpty(String str) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return (str == null || str.length() == 0);
	}

	/**
	 * 判断字符串是否为空（“” 或者 NULL 或者 空格都看作空）
	 * 
	 * @param cs
	 */
	public static boolean isBlank(String cs) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		int strLen;
		if (cs == null || (strLen = cs.length()) == 0) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			// Stops at the first non-whitespace character; for example, " \t" is blank and " a" is
			// not.
			if (Character.isWhitespace(cs.charAt(i)) == false) {
				return false;
			}
		}
		return true;
	}
}
