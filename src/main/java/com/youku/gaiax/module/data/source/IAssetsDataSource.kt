/*
 * Declares lookups over templates shipped in app assets. Each method has a default that returns
 * false, an empty map or an empty object, so an implementer can override only the methods it
 * supports.
 */
package com.youku.gaiax.module.data.source

import com.alibaba.fastjson.JSONObject

interface IAssetsDataSource {

    fun templateExistWithAssets(templateBiz: String, templateId: String): Boolean {
        return false
    }

    fun getAllAssetsTemplateNums(): HashMap<String, Int> {
        return hashMapOf()
    }

    /**
     * key: biz, value: List
     */
    fun getAllAssetsTemplates(): Map<String, List<JSONObject>> {
        return hashMapOf()
    }

    fun getAssetsTemplate(templateBiz: String, templateId: String): JSONObject {
        return JSONObject()
    }

}
