/*
 * Declares lookups over templates packed as binary assets. Each method has a default that returns
 * false, an empty map or an empty object, or does nothing, so implementers override only what they
 * support.
 */
package com.youku.gaiax.module.data.source

import com.alibaba.fastjson.JSONObject
import java.io.IOException

interface IAssetsBinaryDataSource {
    @Throws(IOException::class)
    fun templateExistWithAssetsBinary(templateBiz: String, templateId: String): Boolean {
        return false
    }

    fun getAllAssetsBinaryTemplates(): Map<String, List<JSONObject>> {
        return hashMapOf()
    }

    fun getAssetsBinaryTemplate(templateBiz: String, templateId: String): JSONObject {
        return JSONObject()
    }

    fun launchDB() {
    }
}
