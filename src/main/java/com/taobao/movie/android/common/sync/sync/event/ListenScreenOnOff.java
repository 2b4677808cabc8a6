/*
 * Holds the screen state and context shared with ScreenOnOffReceiver, which reads context and
 * writes screenOn; screenOn starts true.
 */
package com.taobao.movie.android.common.sync.sync.event;

import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * 监听屏幕亮灭，灭屏时停止sync，亮屏时启动sync。
 */
public class ListenScreenOnOff {

    final static String TAG = "sync_demo_" + ListenScreenOnOff.class.getSimpleName();

    /**
     * 是否亮屏
     */
    static volatile boolean screenOn = true;

    volatile Context context;
    /**
     * 【屏幕亮灭】广播接收
     */
    private volatile BroadcastReceiver receiver = null;
}
