/*
 * Three separate void hooks covering the web container, UC kernel and WindVane setup.
 */
package me.ele.altriax.launcher.biz.bridge.delegate;

public interface WebContainerDelegate {

    void initWebContainer();

    void initUCKernel();

    void initWindVane();
}
