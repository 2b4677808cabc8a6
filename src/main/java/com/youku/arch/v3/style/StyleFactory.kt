/*
 * Builds Style instances from a fastjson object's inner map, either standalone with a null parent
 * or inheriting from a given parent Style.
 */
package com.youku.arch.v3.style

import com.alibaba.fastjson.JSONObject

object StyleFactory{

    /**
     * 创建一个独立的 style
     */
    fun create(styleJSONObject: JSONObject): Style {
        return Style(styleJSONObject.getInnerMap(),null)
    }

    /**
     * 创建一个继承自 parent 属性的 style
     */
    fun create(styleJSONObject: JSONObject, parent: Style?): Style {
        return Style(styleJSONObject.getInnerMap(),parent)
    }

}
