/*
 * Task contract adding start, timeout, finish, cancel, keep-self and classify steps to
 * OverlayDelegate.
 */
package com.taobao.movie.android.overlay;

//扩展了时序功能
public interface OverlayTask extends OverlayDelegate {
    void start();

    boolean isFinish();

    void finish(boolean isTimeout);

    void setTimeout();

    void finish();

    void cancel();

    boolean keepSelf();

    int classify();

}
