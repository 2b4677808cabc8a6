/*
 * Wraps one SkinManager as a Runnable that, each time it runs, passes it to
 * SkinManager.notifyUpdatesFor.
 */
package com.taobao.movie.android.commonui.skin.core;

public class SkinManagerRefreshTask implements Runnable {
    final SkinManager manager;
    SkinManagerRefreshTask(SkinManager manager) {
        this.manager = manager;
    }
    @Override
    public void run() {
        SkinManager.notifyUpdatesFor(manager);
    }
}
