/*
 * Deferred call that, when run, clears only the named scene's videos on the captured controller.
 */
package com.taobao.android.dinamicx.videoc.core.impl;

class ClearSceneVideosTask implements Runnable {

    final DXVideoController controller;
    final String sceneName;

    ClearSceneVideosTask(DXVideoController controller, String sceneName) {
        this.controller = controller;
        this.sceneName = sceneName;
    }

    @Override
    public void run() {
        controller.clearVideos(sceneName);
    }
}
