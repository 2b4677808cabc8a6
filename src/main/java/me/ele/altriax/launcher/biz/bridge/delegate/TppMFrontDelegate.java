/*
 * Single no-argument hook whose implementation starts the shared-preference preload named
 * initPreSharedPreferenceAsync.
 */
package me.ele.altriax.launcher.biz.bridge.delegate;

public interface TppMFrontDelegate {

    void initPreSharedPreferenceAsync();
}
