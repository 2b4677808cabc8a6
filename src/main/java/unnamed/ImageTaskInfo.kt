package unnamed

import com.alibaba.pictures.richtext.sdk.imgsplit.TaskInfo

class ImageTaskInfo(private val itemId: String, val imgUrl: String) : TaskInfo {

    override fun getItemId(): String {
        return itemId
    }

    /**
     * The key is the URL alone, so tasks sharing a URL share a key.
     */
    override fun getUniqueKey(): String {
        return imgUrl
    }

}
