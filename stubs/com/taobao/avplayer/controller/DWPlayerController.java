// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the play controller bar; it draws nothing here.
package com.taobao.avplayer.controller;

import com.taobao.avplayer.cache.library.HttpProxyCacheServer;
import com.taobao.avplayer.view.BaseVideoView;
import com.taobao.avplayer.view.DWContainer;

public class DWPlayerController {
    public ControllerHolder controllerHolder;
    private boolean showing;

    public DWPlayerController(DWContainer container, BaseVideoView videoView) {
    }

    public void show() {
        showing = true;
    }

    public void hide() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void hideToggleScreenButton() {
    }

    public void onNetworkSpeedChanged(long speed, HttpProxyCacheServer.NetworkState state) {
    }

    public void destroy() {
    }
}
