package com.taobao.movie.android.app.oscar.ui.smartvideo

import android.content.Context
import android.os.Bundle
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo

/**
 * Opens the portrait video page for a video. A preview that was already playing passes its
 * position and length (ms), which the page reads as playProgress and totalTime to carry on.
 */
object SmartVideoLauncher {

    @JvmStatic
    @JvmOverloads
    fun launch(
        context: Context?,
        smartVideoMo: SmartVideoMo?,
        showId: String? = null,
        pageFrom: Int = 7,
        currentPosition: Int? = null,
        duration: Int? = null
    ) {
        val bundle = Bundle().apply { putInt("key_page_from", pageFrom) }
        smartVideoMo?.apply {
            // as GotoVideoPage: the model goes along only when it has a url; the id always does
            if (!this.getVideoUrl(true).isNullOrEmpty()) bundle.putSerializable("smartVideoMo", this)
            bundle.putString("videoid", this.id)
            this.sqm?.let { bundle.putString("sqm", it) }
        }
        showId?.let { bundle.putString("showid", it) }
        currentPosition?.let { bundle.putInt("playProgress", it) }
        duration?.let { bundle.putInt("totalTime", it) }
        Cornerstone.getNavigatorProxy().from(context)
            .withAction("portraitvideo", INavigator.ActionBizType.TPP).withParams(bundle).toPage()
    }
}
