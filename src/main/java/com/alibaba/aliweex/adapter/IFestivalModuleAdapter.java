package com.alibaba.aliweex.adapter;

import java.util.Map;

/**
 * 获取节日信息。
 */
public interface IFestivalModuleAdapter {
    /**
     * 获取Festival相关信息。
     * @return Festival相关信息。
     */
    Map<String, String> getFestivalInfo();
}
