/*
 * Deferred call that, when run, deletes the captured video data from the given scene.
 */
package com.taobao.android.dinamicx.videoc.core.impl;

class DeleteVideoTask implements Runnable {

    final DXVideoController controller;
    final Object videoData;
    final String sceneName;

    DeleteVideoTask(DXVideoController controller, Object videoData, String sceneName) {
        this.controller = controller;
        this.videoData = videoData;
        this.sceneName = sceneName;
    }

    @Override
    public void run() {
        controller.deleteVideo(videoData, sceneName);
    }
}
