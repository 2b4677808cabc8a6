// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the silent-mode overlay; it draws nothing here.
package com.taobao.avplayer.controller;

import android.content.Context;

import com.taobao.avplayer.view.BaseVideoView;
import com.taobao.avplayer.view.DWContainer;

public class DWSilenceViewController {
    public DWSilenceViewController(Context context, DWContainer container, BaseVideoView videoView) {
    }

    public void show() {
    }

    public void hide() {
    }

    public void destroy() {
    }
}
