/*
 * Decides whether the project detail header video is turned off for an item, reading two keys from
 * the same config group on each call.
 */
package unnamed

object ProjectHeaderVideoSwitch {
    fun isItemVideoClosed(itemId: String?): Boolean {
        val videoSwitchValue = AppEntry.getNotifyGroups().getString(
            "project_header_video_close_switch",
            "key_close_all_project_video",
            "0"
        )
        ProjectDetailHelper.logDebug("Orange：关闭星河侧详情头部视频总开关 value=$videoSwitchValue , 1代表关闭视频，0代表不干预")
        // A global value of "1" turns the video off for every item before the id list is read.
        if ("1" == videoSwitchValue) return true

        val videoItemIds = AppEntry.getNotifyGroups().getString(
            "project_header_video_close_switch",
            "key_close_video_item_ids",
            ""
        )
        ProjectDetailHelper
            .logDebug("Orange：关闭详情头部视频itemIds = $videoItemIds , 当前itemId= $itemId")
        // The id must stand alone in the list; a null itemId is never closed.
        return videoItemIds != null && itemId != null &&
            Regex("(?<![A-Za-z0-9])" + Regex.escape(itemId) + "(?![A-Za-z0-9])").containsMatchIn(videoItemIds)
    }

}
