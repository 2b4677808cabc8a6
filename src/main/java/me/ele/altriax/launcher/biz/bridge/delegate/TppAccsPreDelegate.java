package me.ele.altriax.launcher.biz.bridge.delegate;

/**
 * Single-method bridge hook; implementations supply the work run by initAccsPre().
 */
public interface TppAccsPreDelegate {
    void initAccsPre();
}
