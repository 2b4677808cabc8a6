/*
 * Rich-text task info keyed by image URL, so items sharing one URL share a key.
 */
package unnamed

import com.alibaba.pictures.richtext.sdk.imgsplit.TaskInfo

class ImageTaskInfo(override val itemId: String, val imgUrl: String) : TaskInfo {

    override val uniqueKey: String
        get() = imgUrl

}
