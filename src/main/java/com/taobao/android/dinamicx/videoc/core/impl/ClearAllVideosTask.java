/*
 * Deferred call that, when run, clears the videos of every scene on the captured controller.
 */
package com.taobao.android.dinamicx.videoc.core.impl;

class ClearAllVideosTask implements Runnable {

    final DXVideoController controller;

    ClearAllVideosTask(DXVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.clearVideos();
    }
}
