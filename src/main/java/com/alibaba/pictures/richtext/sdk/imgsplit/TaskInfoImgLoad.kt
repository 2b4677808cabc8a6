/*
 * Describes one image load whose unique key is its image URL.
 */
package com.alibaba.pictures.richtext.sdk.imgsplit

class TaskInfoImgLoad(override val itemId: String, val imgUrl: String) : TaskInfo {
    override val uniqueKey: String
        get() = imgUrl

}
