/*
 * Sends a click-tracking event each time a tag tab becomes selected. The event records the tab's
 * position in the spm, along with the matching category's tag type and the show id. Reselecting or
 * unselecting a tab sends nothing.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist

import com.google.android.material.tabs.TabLayout
import com.taobao.movie.android.integration.oscar.model.VideoListCategory
import unnamed.ClickTrackBuilder

class TagTabSelectedListener(
    private val categoryList: List<VideoListCategory>,
    private val showID: String
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        ClickTrackBuilder().apply {
            setEventName("FastVideoListTagClick")
            // For example, the tab at position 2 gives "listtag.ditem_[2]".
            setSpm("listtag.ditem_[${tab.position}]")
            addArg(TagTypeProvider(categoryList, tab))
            addArg(ShowIdProvider(showID))
            send()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
