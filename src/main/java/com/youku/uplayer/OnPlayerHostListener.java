/*
 * Host callbacks: map a host plus string map to a host string, and derive a boolean from a map.
 */
package com.youku.uplayer;

import java.util.Map;

/**
 * host 获取接口
 *
 */
public interface OnPlayerHostListener {
    public String getHost(String host, Map<String, String> map);
    boolean isDoubleChannelEnable(Map<String, String> map);
}
