package me.ele.altriax.launcher.bootstrap.ele.delegate;

/**
 * A registration that its owner may run at a time of its choosing.
 */
public interface RegisterDelegate {
    void register();
}
