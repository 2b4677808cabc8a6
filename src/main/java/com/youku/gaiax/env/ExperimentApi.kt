/*
 * Serves the IExperiment calls by forwarding each one to the data source held by the EnvProvider
 * singleton. Each call first checks with `is` which source interfaces that object implements. If
 * the source lacks the capability or returns null, the call yields an empty JSONObject or map
 * instead. Memory queries read GModuleData's cache instead of the source. getMemoryTemplate uses
 * the cached template's path kind to choose whether to refetch raw JSON from assets, the real-time
 * source or the remote database.
 */
package com.youku.gaiax.env

import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.IExperiment
import com.youku.gaiax.api.proxy.IProxySource
import com.youku.gaiax.module.GModuleData
import com.youku.gaiax.module.data.source.IAssetsBinaryDataSource
import com.youku.gaiax.module.data.source.IAssetsDataSource
import com.youku.gaiax.module.data.source.IRealTimeDataSource
import com.youku.gaiax.module.data.source.IRemoteDataSource
import com.youku.gaiax.module.data.template.GExpression
import com.youku.gaiax.module.data.template.GTemplateData
import com.youku.gaiax.module.data.template.GTemplatePath

class ExperimentApi : IExperiment {

    /**
     * The expression string is parsed on every call and evaluated against data, so the result may
     * be null.
     */
    override fun expression(exp: String, data: JSONObject): Any? {
        return GExpression.create(exp).desireData(data)
    }

    /**
     * Stored on the shared EnvProvider, so it replaces any socket set earlier for all users of
     * that provider.
     */
    override fun setGaiaXStudioSocket(studioSocket: IExperiment.IStudioSocket) {
        EnvProvider.getInstance().studioSocket = studioSocket
    }

    override fun getAllRemoteTemplatesInMemory(): Map<String, List<JSONObject>> {
        val source = EnvProvider.getInstance().source
        return if (source is IRemoteDataSource) {
            // A null result from the source becomes a new empty map, so callers never receive
            // null.
            source.getAllRemoteTemplatesInMemory() ?: hashMapOf()
        } else {
            hashMapOf()
        }
    }

    override fun getRemoteTemplateFromDB(templateBiz: String, templateId: String): JSONObject {
        val source = EnvProvider.getInstance().source
        return if (source is IRemoteDataSource) {
            source.getRemoteTemplateFromDB(templateBiz, templateId) ?: JSONObject()
        } else {
            JSONObject()
        }
    }

    override fun getRealTimeTemplate(templateBiz: String, templateId: String): JSONObject {
        val source = EnvProvider.getInstance().source
        return if (source is IRealTimeDataSource)
            source.getRealTimeTemplate(templateBiz, templateId) ?: JSONObject()
        else {
            JSONObject()
        }
    }

    override fun addTemplateToRealTimeDataSource(
        templateBiz: String,
        templateId: String,
        template: JSONObject
    ) {
        // Does nothing when the current source cannot hold real-time templates.
        val source = EnvProvider.getInstance().source
        if (source is IRealTimeDataSource) {
            source.addSourceToRealTime(templateBiz, templateId, template)
        }
    }

    override fun clearRealTimeDataSource() {
        val source = EnvProvider.getInstance().source
        if (source is IRealTimeDataSource) {
            source.clearRealTimeSource()
        }
    }

    override fun getSource(): IProxySource? {
        return EnvProvider.getInstance().source
    }

    override fun getTemplateData(templateBiz: String, templateId: String): GTemplateData? {
        return GModuleData.getWithId(templateBiz, templateId)
    }

    override fun getCachePath(): String? {
        val source = EnvProvider.getInstance().source
        if (source is IRemoteDataSource) {
            // Returns null whenever the source has no remote capability.
            return source.remoteGaiaXCachePath
        }
        return null
    }

    override fun getAllAssetsTemplates(): MutableMap<String, List<JSONObject>> {
        // The linked map keeps insertion order. Binary assets are added first, so a biz key also
        // returned by plain assets ends up holding the plain assets' list.
        val map = linkedMapOf<String, List<JSONObject>>()

        val binarySource = EnvProvider.getInstance().source
        if (binarySource is IAssetsBinaryDataSource) {
            binarySource.getAllAssetsBinaryTemplates()?.let {
                map.putAll(it)
            }
        }

        val originSource = EnvProvider.getInstance().source
        if (originSource is IAssetsDataSource) {
            originSource.allAssetsTemplates?.let {
                map.putAll(it)
            }
        }
        return map
    }

    override fun getAllMemoryTemplates(): MutableMap<String, List<JSONObject>> {
        // Only the outer biz key of the cache is kept. Each cached template and all its
        // descendants are flattened into one list of id, version and biz records.
        val dataMaps = GModuleData.getDataCache()
        val map = hashMapOf<String, List<JSONObject>>()
        for ((key, value) in dataMaps) {
            val list = arrayListOf<JSONObject>()
            for ((_, data) in value) {
                createTemplate(data, list)
            }
            map[key] = list
        }
        return map
    }

    // Collects id/version/biz of the template and all its children recursively
    private fun createTemplate(data: GTemplateData, list: ArrayList<JSONObject>) {
        val pathInfo = data.getTemplatePathInfo()
        // A template without path info adds no record, but its children are still visited.
        if (pathInfo != null) {
            list.add(JSONObject().also {
                it["templateId"] = pathInfo.getId()
                it["templateVersion"] = pathInfo.getVersion()
                it["templateBiz"] = pathInfo.getBiz()
            })
        }
        data.getChildren().forEach {
            createTemplate(it, list)
        }
    }

    override fun getMemoryTemplate(templateBiz: String, templateId: String): JSONObject {
        val data = GModuleData.getWithId(templateBiz, templateId)

        // Null data, a null path or any other path kind falls to the empty-object branch.
        return when (val templatePathInfo: GTemplatePath? = data?.getTemplatePathInfo()) {
            is GTemplatePath.GTemplatePathAssets, is GTemplatePath.GTemplatePathAssetsBinary -> {
                getAssetsTemplate(templateBiz, templateId)
            }
            is GTemplatePath.GTemplatePathBinary -> {
                // An empty object from the real-time source counts as a miss, since that is also
                // its fallback for absent templates. For example, a template not pushed in real
                // time is then read from the database.
                getRealTimeTemplate(templateBiz, templateId)
                    .takeIf { it.isNotEmpty() }
                    ?: getRemoteTemplateFromDB(templateBiz, templateId)
            }
            else -> {
                JSONObject()
            }
        }
    }

    override fun getAssetsTemplate(templateBiz: String, templateId: String): JSONObject {
        val binarySource = EnvProvider.getInstance().source
        if (binarySource is IAssetsBinaryDataSource) {
            val map = binarySource.getAssetsBinaryTemplate(templateBiz, templateId)
            // A null or empty binary result falls through to the plain assets source.
            if (map != null && map.isNotEmpty()) {
                return map
            }
        }

        val originSource = EnvProvider.getInstance().source
        // With neither asset interface present, the result is an empty object.
        return if (originSource is IAssetsDataSource) {
            originSource.getAssetsTemplate(templateBiz, templateId) ?: JSONObject()
        } else {
            JSONObject()
        }
    }
}
