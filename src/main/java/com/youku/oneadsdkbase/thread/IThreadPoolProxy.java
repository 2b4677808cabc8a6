/*
 * Declares a hook that runs a Runnable under a thread name given by the caller.
 */
package com.youku.oneadsdkbase.thread;

/**
 * =================================================
 *
 * 线程池 接口类
 * =================================================
 */
public interface IThreadPoolProxy {


    void execute(String threadName, Runnable runnable);

}
