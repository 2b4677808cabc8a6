/*
 * Decides from cloud config whether the header video of a project detail is turned off, first by a
 * global flag and then by an item-id list from the same config file.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger

import com.alibaba.pictures.cornerstone.Cornerstone

object OrangeProjectVideo {
    private const val ORANGE_FILE = "project_header_video_close_switch"

    private const val KEY_CLOSE_ALL_VIDEO = "key_close_all_project_video"
    private const val KEY_CLOSE_VIDEO_ITEM_IDS = "key_close_video_item_ids"

    /**
     * Orange 判断是否要关闭详情头部视频（总开关或按 itemId）
     */
    fun isProjectVideoClosed(itemId: String?): Boolean {
        val closeAllOrangeFlag = Cornerstone.getCloudConfigProxy().getString(ORANGE_FILE, KEY_CLOSE_ALL_VIDEO, "0")
        ToolP.logDebug("Orange：关闭大麦侧详情头部视频总开关 value=$closeAllOrangeFlag , 1代表关闭视频，0代表不干预")
        // Only the exact string "1" closes all videos; " 1" or "true" do not.
        if ("1" == closeAllOrangeFlag) {
            return true
        }
        val closeVideoItemIds = Cornerstone.getCloudConfigProxy().getString(ORANGE_FILE, KEY_CLOSE_VIDEO_ITEM_IDS, "")
        ToolP.logDebug("Orange：关闭详情头部视频itemIds = $closeVideoItemIds , 当前itemId= $itemId")
        if (closeVideoItemIds != null && itemId != null) {
            // The lookarounds require that no letter or digit touches the id, so in "12,123"
            // itemId "12" matches the first entry only, and "23" does not match inside "123";
            // escaping makes regex characters in the id literal.
            return Regex("(?<![A-Za-z0-9])" + Regex.escape(itemId) + "(?![A-Za-z0-9])").containsMatchIn(closeVideoItemIds)
        }
        return false
    }
}
