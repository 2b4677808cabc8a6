/*
 * Deferred call that, when run, appends the captured video data to the given scene on the captured
 * controller.
 */
package com.taobao.android.dinamicx.videoc.core.impl;

class AppendVideoTask implements Runnable {

    final DXVideoController controller;
    final Object videoData;
    final String sceneName;

    AppendVideoTask(DXVideoController controller, Object videoData, String sceneName) {
        this.controller = controller;
        this.videoData = videoData;
        this.sceneName = sceneName;
    }

    @Override
    public void run() {
        controller.appendVideo(videoData, sceneName);
    }
}
