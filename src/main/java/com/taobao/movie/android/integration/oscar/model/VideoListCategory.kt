/*
 * Serializable paging state for one video tag's list; lastVideId reads the final element's id and
 * is null for an empty list.
 */
package com.taobao.movie.android.integration.oscar.model

import java.io.Serializable

class VideoListCategory : Serializable {
    /**
     * Starts at 0; nothing in this class advances it.
     */
    var pageIndex = 0
    var tag: VideoTagModel? = null
    var canLoadMore = true
    /**
     * 获取所有数据
     */
    var videoList: MutableList<SmartVideoMo> =
        ArrayList()

    /**
     * @return 获取列表中最后一个视频的id
     */
    val lastVideId: String?
        get() = if (videoList.isEmpty()) null else videoList[videoList.size - 1].id
}
