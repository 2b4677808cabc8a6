/*
 * Declares a nested listener whose single callback signals that video playback has completed.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay;

public interface IMuteYouKuController {

    public interface OnMuteVideoPlayListener {
        void onVideoComplete();
    }
}
