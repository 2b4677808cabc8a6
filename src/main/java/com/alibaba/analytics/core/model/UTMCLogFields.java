/*
 * Constants for three log field names.
 */
package com.alibaba.analytics.core.model;

public enum UTMCLogFields {
	DEVICE_ID,
	AGGREGATION_LOG,
	ALIYUN_PLATFORM_FLAG
}
