/*
 * Implements the IStable facade by forwarding each call to shared singletons: the data source held
 * by EnvProvider.instance, the template cache GModuleData, and the view tree reached through a
 * container view's tag. Calls that need a particular source kind narrow the one source with a safe
 * cast to IRemoteDataSource, IAssetsDataSource or IAssetsBinaryDataSource, so a source lacking
 * that kind makes the call a no-op or returns a fallback. Missing templates or views yield an
 * empty JSONObject, an empty map, false, -1 or null instead of an exception. Preloading first
 * builds a context from the params, then runs GModulePreLoader over the cached template.
 */
package com.youku.gaiax.env

import android.view.View

import app.visly.stretch.b

import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.GContext
import com.youku.gaiax.GaiaX
import com.youku.gaiax.IRemoteTemplateStateListener
import com.youku.gaiax.IStable
import com.youku.gaiax.common.utils.Log
import com.youku.gaiax.env.ExtFns.containerContext
import com.youku.gaiax.env.GaiaXContext.createContext
import com.youku.gaiax.module.GModuleData
import com.youku.gaiax.module.data.source.IAssetsBinaryDataSource
import com.youku.gaiax.module.data.source.IAssetsDataSource
import com.youku.gaiax.module.data.source.IRemoteDataSource
import com.youku.gaiax.module.data.template.GExpression
import com.youku.gaiax.module.layout.GViewData
import com.youku.gaiax.module.loader.preload.GModulePreLoader
import com.youku.gaiax.module.render.view.GRecyclerView
import com.youku.gaiax.module.utils.PropUtils

import java.io.IOException

/**
 * 不可变动api
 */
internal class StableApi : IStable {

    private companion object {
        private const val TAG = "[GaiaX][Stable]"
    }

    /**
     * The body is empty, so the given context is neither stored nor used.
     */
    override fun registerBizContext(bizContext: IStable.IBizContext) {

    }

    override fun launchDB() {
        Log.isLaunchLog()
        // The start and end log lines bracket both the studio connection and the remote source's
        // launchDB.
        Log.d("[GaiaX]", "GaiaX初始化逻辑 - launchDB - start")
        //是否自动连接studio-方便调试
        if (PropUtils.isAutoConnectStudio()) {
            // If features is null, no studio connection is attempted even when the property asks
            // for it.
            EnvProvider.instance.features?.autoConnectStudio()
        }
        (EnvProvider.instance.source as? IRemoteDataSource)?.launchDB()
        Log.isLaunchLog()
        Log.d("[GaiaX]", "GaiaX初始化逻辑 - launchDB - end")
    }

    override fun launchRemote() {
        (EnvProvider.instance.source as? IRemoteDataSource)?.launchRemote()
    }

    override fun findParamsByContainer(container: View): GaiaX.Params? {
        // The tag must be a GContext whose params are GaiaX.Params; a null tag or any other type
        // gives null.
        return (container.tag as? GContext)?.params as? GaiaX.Params
    }

    override fun findViewById(params: GaiaX.Params, viewId: String): View? {
        // Null when the params carry no container context, no root view data, or no view with this
        // id.
        return params.containerContext?.rootViewData?.getViewById(viewId)
    }

    override fun getDataBindingRawContentByKey(templateBiz: String, templateId: String, key: String): JSONObject {
        // A missing template, missing binding json or missing key all return a new empty
        // JSONObject.
        return GModuleData.getWithId(templateBiz, templateId)?.rawDataBindingJson?.getJSONObject(key)
                ?: JSONObject()
    }

    override fun getConfigs(templateBiz: String, templateId: String, rawJson: JSONObject): JSONObject {
        return GModuleData.getWithId(templateBiz, templateId)?.config?.getConfig(rawJson)
                ?: JSONObject()
    }

    override fun getRawConfigs(templateBiz: String, templateId: String): JSONObject {
        return GModuleData.getWithId(templateBiz, templateId)?.config?.rawConfigJson
                ?: JSONObject()
    }

    override fun getContainerItemTemplateRawConfigs(templateBiz: String, templateId: String): JSONObject {
        // Two lookups: this template's container item path supplies the biz and id of a second
        // template, whose raw config is returned; a miss at either step gives an empty object.
        val templatePathInfo = GModuleData.getWithId(templateBiz, templateId)?.containerItemTemplate?.templatePathInfo
                ?: return JSONObject()
        return GModuleData.getWithId(templatePathInfo.biz, templatePathInfo.id)?.config?.rawConfigJson
                ?: JSONObject()
    }

    override fun getConfigsWithAssets(templateBiz: String, templateId: String, rawJson: JSONObject): JSONObject {
        // Same as getConfigs except getWithId gets true as its third argument, the slot
        // preloadTemplate fills from params.forceLocalTemplate.
        return GModuleData.getWithId(templateBiz, templateId, true)?.config?.getConfig(rawJson)
                ?: JSONObject()
    }

    override fun getRawConfigsWithAssets(templateBiz: String, templateId: String): JSONObject {
        return GModuleData.getWithId(templateBiz, templateId, true)?.config?.rawConfigJson
                ?: JSONObject()
    }

    override fun getValueWithExpression(expression: String, rawJson: JSONObject): Any? {
        // A new GExpression is built on every call and evaluated against rawJson.
        return GExpression.create(expression).desireData(rawJson)
    }

    override fun getItemParamsByPosition(
            parentParams: GaiaX.Params,
            containerId: String,
            targetPosition: Int
    ): GaiaX.Params? {
        // Null if the id resolves to something other than a GRecyclerView.
        val recyclerView = findViewById(parentParams, containerId) as? GRecyclerView ?: return null
        val layoutManager = recyclerView.layoutManager ?: return null
        // findViewByPosition returns null for a position that is not currently laid out, so only
        // on-screen items can give params.
        return layoutManager
                .findViewByPosition(targetPosition)
                ?.let {
                    findParamsByContainer(it)
                }
    }

    override fun templateExistWithMemory(templateBiz: String, templateId: String): Boolean {
        // Checks the in-memory cache only; no source is queried.
        return GModuleData.exist(templateBiz, templateId)
    }

    @Throws(IOException::class)
    override fun templateExistWithAssets(templateBiz: String, templateId: String): Boolean {
        // Both checks run before the OR, so a source implementing both interfaces is queried
        // twice; an IOException from either propagates.
        val sourceExist = (EnvProvider.instance.source as? IAssetsDataSource)?.templateExistWithAssets(templateBiz, templateId)
                ?: false
        val byteSourceExist = (EnvProvider.instance.source as? IAssetsBinaryDataSource)?.templateExistWithAssetsBinary(templateBiz, templateId)
                ?: false
        return sourceExist || byteSourceExist
    }

    override fun templateExistWithRemote(templateBiz: String, templateId: String): Boolean {
        return (EnvProvider.instance.source as? IRemoteDataSource)?.templateExistWithRemote(templateBiz, templateId)
                ?: false
    }

    override fun preloadTemplateForLayout(params: GaiaX.Params): b? {
        // Runs a full preload and keeps only the layout from its node data, so it costs as much as
        // preloadTemplate.
        return preloadTemplate(params)?.nodeData?.layout
    }

    override fun getRemoteTemplateVersion(templateBiz: String, templateId: String): Int {
        // Returns -1 when the source is not a remote source.
        return (EnvProvider.instance.source as? IRemoteDataSource)?.getRemoteTemplateVersion(templateBiz, templateId)
                ?: -1
    }

    override fun addRemoteTemplateStateListener(listener: IRemoteTemplateStateListener) {
        EnvProvider.instance.addRemoteTemplateStateListener(listener)
    }

    override fun removeRemoteTemplateStateListener(listener: IRemoteTemplateStateListener) {
        EnvProvider.instance.removeRemoteTemplateStateListener(listener)
    }

    override fun requestRemoteTemplatesWithAsync(templatesId: String) {
        (EnvProvider.instance.source as? IRemoteDataSource)?.requestRemoteTemplatesWithAsync(templatesId)
    }

    override fun requestRemoteTemplatesWithSync(templatesId: String) {
        (EnvProvider.instance.source as? IRemoteDataSource)?.requestRemoteTemplatesWithSync(templatesId)
    }

    override fun getAllRemoteTemplates(): Map<String, List<JSONObject>> {
        return (EnvProvider.instance.source as? IRemoteDataSource)?.allRemoteTemplatesInMemory
                ?: hashMapOf()
    }

    override fun getRemoteTemplate(templateBiz: String, templateId: String): JSONObject {
        return (EnvProvider.instance.source as? IRemoteDataSource)?.getRemoteTemplateFromDB(templateBiz, templateId)
                ?: JSONObject()
    }

    override fun preloadTemplate(params: GaiaX.Params): GViewData? {
        // When createContext returns null, the template cache is never queried and null is
        // returned.
        return params.createContext()?.let { context ->
            GModuleData
                    .getWithId(params.templateBiz, params.templateId, params.forceLocalTemplate)
                    ?.let {
                        GModulePreLoader(context, it).build()
                    }
        }
    }

}
