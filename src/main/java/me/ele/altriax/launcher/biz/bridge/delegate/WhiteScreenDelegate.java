/*
 * Two void hooks, one for white-screen setup and one for its TB configuration.
 */
package me.ele.altriax.launcher.biz.bridge.delegate;

public interface WhiteScreenDelegate {

    void initWhiteScreen();

    void initWhiteScreenTBConfigure();
}
