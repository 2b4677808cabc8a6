/*
 * Holds the SharedPreferences file names shared across the monitor's code.
 */
package com.taobao.monitor.olympic.common;

public interface Constants {

    /**
     * Orange 配置文件 SharePreferences 名称
     */
    String ORANGE_SHARE_PREFERENCES_NAME = "olympic";

    String BIZ_SHARE_PREFERENCES_NAME = "biz_olympic";

}
