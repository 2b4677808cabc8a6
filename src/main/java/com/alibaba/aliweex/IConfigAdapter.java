package com.alibaba.aliweex;

/**
 * 获取指定key的配置值
 */

public interface IConfigAdapter {
    /**
     * 获取指定key的配置值
     * @param group 配置组名。
     * @param name 配置项名称。
     * @param defaultValue 配置项默认值。
     * @return 配置值。
     */
    String getConfig(String group, String name, String defaultValue);
}
