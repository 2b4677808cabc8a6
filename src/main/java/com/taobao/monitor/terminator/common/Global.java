/*
 * Process-wide singleton built with the holder idiom.
 */
package com.taobao.monitor.terminator.common;

/**
 * 进程级全局变量
 */
public class Global {

    /**
     * 锁对象
     */
    private final Object lock = new Object();

    /**
     * 懒加载的方式创建单例
     */
    public static Global getInstance() {
        return Global.Holder.INSTANCE;
    }

    private Global() {

    }

    /**
     * The JVM initializes Holder only on the first getInstance call, and class initialization runs
     * once even when several threads race.
     */
    private static class Holder {
        static final Global INSTANCE = new Global();
    }

}
