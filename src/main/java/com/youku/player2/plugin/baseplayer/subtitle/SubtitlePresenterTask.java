/*
 * Polls the player position and hides the subtitle once playback leaves the presenter's
 * minPosition to maxPosition window, then reposts itself on the presenter's handler every 500 ms
 * whatever the result.
 */
package com.youku.player2.plugin.baseplayer.subtitle;

import unnamed.Logger;

class SubtitlePresenterTask implements Runnable {
    final SubtitlePresenter presenter;

    SubtitlePresenterTask(SubtitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        int vv = presenter.player.getCurrentPosition();
        // A maxPosition of zero or less disables the upper bound: with min 1000 and max 0, only
        // positions below 1000 hide the subtitle.
        if (vv < presenter.minPosition || (vv > presenter.maxPosition && presenter.maxPosition > 0)) {
            Logger.d("SubtitlePresenter", "hideSubtitle()");
            presenter.hideSubtitle();
        }
        presenter.handler.postDelayed(this, 500);
    }
}
