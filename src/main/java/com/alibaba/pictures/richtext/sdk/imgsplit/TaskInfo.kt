package com.alibaba.pictures.richtext.sdk.imgsplit

/** Identifies a task: the item it belongs to and the key that tells equal tasks apart. */
interface TaskInfo {
    val itemId: String

    val uniqueKey: String
}
