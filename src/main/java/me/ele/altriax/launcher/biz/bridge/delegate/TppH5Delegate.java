/*
 * Single no-argument, no-result hook whose implementation performs the H5 initialization.
 */
package me.ele.altriax.launcher.biz.bridge.delegate;

public interface TppH5Delegate {
    void initH5();
}
