package com.taobao.tao.log;

/**
 * tlog运行环境监控
 */
public interface ITLogMonitor {
}
