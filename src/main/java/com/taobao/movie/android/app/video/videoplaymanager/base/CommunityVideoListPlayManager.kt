/*
 * Play is allowed only when the base check passes and the tab is selected, so setting isTabSelect
 * drives playback: true calls checkActivation(200L), false pauses. Mute state is kept here,
 * starting muted.
 */
package com.taobao.movie.android.app.video.videoplaymanager.base

import androidx.lifecycle.LifecycleOwner
import com.alibaba.pictures.videobase.manager.VideoListManager

class CommunityVideoListPlayManager(lifecycleOwner: LifecycleOwner) : VideoListManager(lifecycleOwner) {


    private var muted: Boolean = true

    override fun checkCanPlay(): Boolean {
        return super.checkCanPlay() && isTabSelect
    }

    override fun isMute(): Boolean {
        return muted;
    }

    override fun setMute(isMute: Boolean) {
        this.muted = isMute;
    }

    var isTabSelect: Boolean = false
    set(value) {
        field = value
        // Reads the field just written, so checkCanPlay already sees the new value when
        // checkActivation runs.
        if (isTabSelect) {
            checkActivation(200L);
        } else {
            pause();
        }
    }

}
