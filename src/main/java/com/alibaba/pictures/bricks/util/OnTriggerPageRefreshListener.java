/*
 * Callback with no arguments for requesting a page refresh.
 */
package com.alibaba.pictures.bricks.util;

/**
 * 触发刷新监听器
 */
public interface OnTriggerPageRefreshListener {
    void onTriggerRefresh();
}
