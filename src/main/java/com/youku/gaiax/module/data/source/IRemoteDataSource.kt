/*
 * Declares operations for remotely fetched templates: async and sync requests by id, existence and
 * version checks, database and in-memory reads, and launch hooks. Defaults do nothing or return
 * false, an empty map or object, -1 or an empty path string.
 */
package com.youku.gaiax.module.data.source

import com.alibaba.fastjson.JSONObject

interface IRemoteDataSource {

    fun requestRemoteTemplatesWithAsync(templatesId: String) {
    }

    fun requestRemoteTemplatesWithSync(templatesId: String) {
    }

    fun templateExistWithRemote(templateBiz: String, templateId: String): Boolean {
        return false
    }

    fun getRemoteTemplateFromDB(templateBiz: String, templateId: String): JSONObject {
        return JSONObject()
    }

    fun getAllRemoteTemplatesInMemory(): Map<String, List<JSONObject>> {
        return hashMapOf()
    }

    /**
     * -1 is the value for when no version is known; DefaultDataSource returns the same value when
     * it has no remote source.
     */
    fun getRemoteTemplateVersion(templateBiz: String, templateId: String): Int {
        return -1
    }

    fun launchDB() {
    }

    fun launchRemote() {
    }

    fun getRemoteGaiaXCachePath(): String {
        return ""
    }

}
