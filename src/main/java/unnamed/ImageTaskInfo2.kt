/*
 * Carries an item id and an image URL as a TaskInfo, using the URL as its unique key.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.TaskInfo

/**
 * 详情图片任务信息
 */
class ImageTaskInfo2(private val itemId: String, private val imgUrl: String) : TaskInfo {

    fun getImgUrl() = imgUrl

    override fun getItemId(): String {
        return itemId
    }

    override fun getUniqueKey(): String {
        return imgUrl
    }
}
