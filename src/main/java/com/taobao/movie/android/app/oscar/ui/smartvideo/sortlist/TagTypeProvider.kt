/*
 * Reads the category at the tab's current position each time it is invoked and returns its tag
 * type under "videotag_type". A null tag yields the string "null", and the position must fall
 * inside the list.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist

import com.google.android.material.tabs.TabLayout
import com.taobao.movie.android.integration.oscar.model.VideoListCategory

class TagTypeProvider(
    private val categoryList: List<VideoListCategory>,
    private val tab: TabLayout.Tab
) : () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> {
        val tag = categoryList[tab.position].tag
        return "videotag_type" to tag?.type.toString()
    }
}
