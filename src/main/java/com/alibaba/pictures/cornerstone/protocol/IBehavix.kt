package com.alibaba.pictures.cornerstone.protocol

import com.alibaba.fastjson.JSONObject

/**
 * 本地计算接口，用于按照指定方法，输出对应的计算任务
 */
interface IBehavix {

    /**
     * @param itemId String
     * @param data JSONObject
     */
    fun calculateItem(itemId: String?, data: JSONObject?)

    /**
     * @param itemId String
     * @param data JSONObject
     */
    fun <T> getItemData(itemId: String?, data: JSONObject?): T?


}
