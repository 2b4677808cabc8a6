/*
 * Contract for capturing an H5 page's element layout from a view and reading back the parsed
 * result.
 */
package com.taobao.monitor.terminator.ui.h5;

import android.view.View;

import unnamed.LogRecord;

/**
 * 获取 Web 数据(H5 页面控件树信息)
 */
public interface WebSnapshot {

    void takeSnapshot(View webView);

    LogRecord getSnapshot();

}
