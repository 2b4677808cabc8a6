/*
 * Deferred call that, when run, asks the controller to skip to the video after the captured one.
 */
package com.taobao.android.dinamicx.videoc.core.impl;

class SkipToNextVideoTask implements Runnable  {

    final DXVideoController controller;
    final Object video;
    final String sceneName;

    SkipToNextVideoTask(DXVideoController controller, Object video, String sceneName) {
        this.controller = controller;
        this.video = video;
        this.sceneName = sceneName;
    }

    @Override
    public void run() {
        controller.skipToNextVideo(video, sceneName);
    }
}
