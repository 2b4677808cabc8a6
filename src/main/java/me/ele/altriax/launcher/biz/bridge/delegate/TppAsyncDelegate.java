package me.ele.altriax.launcher.biz.bridge.delegate;

/**
 * Single-method bridge hook; implementations supply the work run by initAsync().
 */
public interface TppAsyncDelegate {
    void initAsync();
}
