/*
 * Declares a logging hook with two methods, logD and logE, each taking a tag and a message string.
 */
package com.youku.oneadsdkbase.log;

/**
 * =================================================
 *
 * 日志 接口类
 * =================================================
 */
public interface ILogProxy {


    void logD(String tag, String msg);

    void logE(String tag, String msg);

}
