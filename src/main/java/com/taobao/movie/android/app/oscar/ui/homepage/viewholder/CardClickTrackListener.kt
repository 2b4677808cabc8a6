/*
 * Click listener for a trailer card: it opens video detail through the holder with source "1",
 * then sends a tracking event for the card.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View

import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.ut.UtEventBuilder2

class CardClickTrackListener(
    private val video: SmartVideoMo,
    private val holder: MovieTrailerViewHolder,
    private val showData: ShowMo
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.goToVideoDetail("1", video)
        UtEventBuilder2()
            .apply {
                eventName = "NowShowingTrailerModuleClick"
                // The control name uses the zero-based selected item, while the index param below
                // is one-based: selected item 2 gives dcard_2 and index "3".
                controlName = holder.getSpmCByTab() + ".dcard_" + holder.currentSelectItem
                withCloud(true)
                withCustomParams {
                    "show_id" to showData.id
                }
                withCustomParams {
                    "video_id" to video.id
                }
                withCustomParams {
                    "index" to (holder.currentSelectItem + 1).toString()
                }
            }.send()
    }
}
