/*
 * Click handler for the trailers' "all" entry: it opens the full preview-video list through the
 * adapter's holder, then sends a fixed NewAndHotTrailerAllItemClick event with no per-item params.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View

import com.taobao.movie.android.ut.UtEventBuilder2

class PreviewAllVideosClickListener(
    private val view: View,
    private val adapter: MovieTrailerViewHolder.PreviewVideoPagerAdapter
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.holder
            .gotoAllPreviewVideos()
        UtEventBuilder2()
            .apply {
                eventName = "NewAndHotTrailerAllItemClick"
                withCloud(true)
                controlName = "NewAndHotTrailer.ditem_all"
            }.send()
    }
}
