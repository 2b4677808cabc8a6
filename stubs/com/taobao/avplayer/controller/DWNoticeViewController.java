// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the error notice over the video; it draws nothing here.
package com.taobao.avplayer.controller;

import android.content.Context;

import com.taobao.avplayer.view.DWContainer;

public class DWNoticeViewController {
    public DWNoticeViewController(Context context, DWContainer container) {
    }

    public void showError(String message) {
    }

    public void hide() {
    }

    public void bringNoticeToFront() {
    }

    public void destroy() {
    }
}
