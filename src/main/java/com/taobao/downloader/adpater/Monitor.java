/*
 * Declares the monitoring callbacks for success, failure, count and statistics events, plus shared
 * point names that callers can pass as the point argument.
 */
package com.taobao.downloader.adpater;


public interface Monitor {
    String POINT_ALL_CALLBACK = "allcallback";
    String POINT_ADD = "add";
    String POINT_URL = "url";

    void monitorSuccess(String module, String point, String arg);

    void monitorFail(String module, String point, String arg, String errorCode, String msg);

    void monitorCount(String module, String point, String arg, int count);

    void stat(StatData data, String errorMsg);
}
