/*
 * Listener for the mute mobile-network resolution layer: choosing to play on mobile data opens the
 * trailer's video detail through the holder with source "1", the same call a card tap makes.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.MuteMobileNetResolutionLayer
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo

class MobileNetPlayVideoDetailListener(
    private val video: SmartVideoMo,
    private val holder: MovieTrailerViewHolder,
    private val showData: ShowMo
) :
    MuteMobileNetResolutionLayer.OnMobileResolutionListener {
    override fun onChooseMobileNetPlayClick() = holder.goToVideoDetail("1", video)

}
