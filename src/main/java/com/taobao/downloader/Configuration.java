/*
 * Process-wide static settings read by the downloader; Downloader builds its TaskManager from
 * appContext and applies bizPriManager, when set, on each download.
 */
package com.taobao.downloader;

import android.content.Context;

import com.taobao.downloader.adpater.BizPriManager;
import com.taobao.downloader.adpater.Logger;
import com.taobao.downloader.adpater.Monitor;
import com.taobao.downloader.adpater.ThreadExecutor;

public class Configuration {
    public static Context appContext;
    public static Monitor monitor;
    public static ThreadExecutor threadExecutor;
    public static Logger logger;
    public static BizPriManager bizPriManager;
    public static int maxTaskCount = 2;
}
