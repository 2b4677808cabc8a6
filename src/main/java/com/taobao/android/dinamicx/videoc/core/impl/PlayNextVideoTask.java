/*
 * Deferred call that, when run, asks the controller to play the video after the captured one in
 * the scene.
 */
package com.taobao.android.dinamicx.videoc.core.impl;

class PlayNextVideoTask implements Runnable {

    final DXVideoController controller;
    final Object video;
    final String sceneName;

    PlayNextVideoTask(DXVideoController controller, Object video, String sceneName) {
        this.controller = controller;
        this.video = video;
        this.sceneName = sceneName;
    }

    @Override
    public void run() {
        controller.playNextVideo(video, sceneName);
    }
}
