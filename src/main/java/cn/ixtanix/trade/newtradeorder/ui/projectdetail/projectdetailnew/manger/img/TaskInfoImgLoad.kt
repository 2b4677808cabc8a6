/*
 * Describes loading one item's image; the url, not the item id, is the key, so items that share a
 * url share a key.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img

class TaskInfoImgLoad(private val itemId: String, internal val imgUrl: String) : TaskInfo {

    fun getImgUrl() = imgUrl

    override fun getItemId(): String {
        return itemId
    }

    // the image url identifies the task
    override fun getUniqueKey(): String {
        return imgUrl
    }
}
