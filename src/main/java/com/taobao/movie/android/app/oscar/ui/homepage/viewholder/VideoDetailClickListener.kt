/*
 * Click listener that only opens its trailer's video detail through the holder, passing source
 * "1"; it sends no tracking event itself.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View

import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo

class VideoDetailClickListener(
    private val video: SmartVideoMo,
    private val holder: MovieTrailerViewHolder,
    private val showData: ShowMo
) :
    View.OnClickListener {
    override fun onClick(v: View?) = holder.goToVideoDetail(
        "1",video
    )
}
