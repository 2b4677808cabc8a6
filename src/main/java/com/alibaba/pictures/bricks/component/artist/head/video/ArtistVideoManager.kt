package com.alibaba.pictures.bricks.component.artist.head.video

import androidx.lifecycle.LifecycleOwner
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.alibaba.pictures.videobase.manager.SimpleVideoManager

class ArtistVideoManager(lifecycleOwner: LifecycleOwner) : SimpleVideoManager(lifecycleOwner){
    // Only shows a hint on a non-WiFi network; playback does not require WiFi.
    override fun playNeedWifi(): Boolean {
        BricksToastUtil.showToast("当前处于非WIFI环境")
        // Returning false lets playback go on after the toast. The toast shows on every call.
        return false
    }
}
