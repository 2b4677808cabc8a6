/*
 * Merges up to four template sources (realtime, remote, assets, and assets binary) behind one
 * object and passes each interface call to the matching source. sourceInit must run first: it
 * prepares the local storage root, builds each source through the overridable init factories, then
 * starts the binary and remote sources. Before that call, every lookup returns null, false, -1 or
 * an empty map or object. Template lookups try the sources in a fixed priority order, and the
 * first non-null result wins. By default only the assets source is built; subclasses override the
 * factories to add the others.
 */
package com.youku.gaiax.module.data.source

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.api.proxy.IProxySource
import com.youku.gaiax.module.data.source.assets.BaseAssetsBinarySource
import com.youku.gaiax.module.data.source.assets.BaseAssetsDataSource
import com.youku.gaiax.module.data.source.realtime.BaseRealtimeDataSource
import com.youku.gaiax.module.data.source.remote.BaseRemoteDataSource
import com.youku.gaiax.module.data.source.remote.LocalStoreUtils
import com.youku.gaiax.module.data.template.GTemplatePath
import java.io.IOException

@Keep
open class DefaultDataSource : IProxySource, IAssetsDataSource, IAssetsBinaryDataSource, IRealTimeDataSource, IRemoteDataSource {

    /**
     * Each source stays null until sourceInit assigns it, and stays null afterwards if its factory
     * returns null. Every delegating method below uses a safe call and falls back to a neutral
     * value in that case.
     */
    private var assets: BaseAssetsDataSource? = null
    private var assetsBinary: BaseAssetsBinarySource? = null
    private var remote: BaseRemoteDataSource? = null
    private var realTime: BaseRealtimeDataSource? = null

    override fun sourceInit() {
        // 本地文件存放处
        LocalStoreUtils.initRoot()
        // data
        assets = initAssetsDataSource()
        // binary
        assetsBinary = initAssetsBinaryDataSource()
        // remote
        remote = initRemoteDataSource()
        // realTime
        realTime = initRealTimeDataSource()
        // This runs only after all four fields are assigned, and only the binary and remote
        // sources receive their own sourceInit here; assets and realtime are used as built.
        assetsBinary?.sourceInit()
        remote?.sourceInit()
    }

    /**
     * When forceTemplateLocal is true, realtime and remote are skipped, and only assets and then
     * binary are tried. A template held only by the remote source therefore yields null here,
     * while the three-argument overload would find it.
     */
    override fun obtain(templateBiz: String, templateId: String, templateVersion: String, forceTemplateLocal: Boolean): GTemplatePath? {
        return if (forceTemplateLocal) {
            assets?.obtain(templateBiz, templateId, templateVersion) ?: assetsBinary?.obtain(templateBiz, templateId, templateVersion)
        } else {
            obtain(templateBiz, templateId, templateVersion)
        }
    }

    /**
     * The first source returning non-null wins, so an entry in realtime shadows the same biz and
     * id held by remote, assets or binary.
     */
    override fun obtain(templateBiz: String, templateId: String, templateVersion: String): GTemplatePath? {
        // realTime -> remote -> assets -> binary
        realTime?.obtain(templateBiz, templateId, templateVersion)?.let { return it }
        remote?.obtain(templateBiz, templateId, templateVersion)?.let { return it }
        assets?.obtain(templateBiz, templateId, templateVersion)?.let { return it }
        assetsBinary?.obtain(templateBiz, templateId, templateVersion)?.let { return it }
        return null
    }

    /**
     * IRealTimeDataSource
     */
    override fun addSourceToRealTime(templateBiz: String, templateId: String, dataSource: JSONObject) {
        // This does nothing when no realtime source exists, which is the default because
        // initRealTimeDataSource returns null, so the added data is dropped.
        realTime?.addSourceToRealTime(templateBiz, templateId, dataSource)
    }

    override fun clearRealTimeSource() {
        realTime?.clearRealTimeSource()
    }

    /**
     * IAssetsDataSource
     */
    override fun templateExistWithAssets(templateBiz: String, templateId: String): Boolean {
        // This also returns false when the assets source is absent, so false does not prove the
        // template is missing from the assets.
        return assets?.templateExistWithAssets(templateBiz, templateId) ?: false
    }

    /**
     * IRemoteDataSource
     */
    override fun templateExistWithRemote(templateBiz: String, templateId: String): Boolean {
        return remote?.templateExistWithRemote(templateBiz, templateId) ?: false
    }

    override fun requestRemoteTemplatesWithAsync(templatesId: String) {
        remote?.requestRemoteTemplatesWithAsync(templatesId)
    }

    override fun requestRemoteTemplatesWithSync(templatesId: String) {
        remote?.requestRemoteTemplatesWithSync(templatesId)
    }

    override fun getAllRemoteTemplatesInMemory(): Map<String, List<JSONObject>> {
        // This gives an empty map when no remote source was created, so callers never receive
        // null.
        return remote?.getAllRemoteTemplatesInMemory() ?: linkedMapOf()
    }

    override fun getAllAssetsTemplates(): Map<String, List<JSONObject>> {
        return assets?.getAllAssetsTemplates() ?: linkedMapOf()
    }

    override fun getAssetsTemplate(templateBiz: String, templateId: String): JSONObject {
        return assets?.getAssetsTemplate(templateBiz, templateId) ?: JSONObject()
    }

    override fun getRealTimeTemplate(templateBiz: String, templateId: String): JSONObject {
        return realTime?.getRealTimeTemplate(templateBiz, templateId) ?: JSONObject()
    }

    override fun getRemoteTemplateFromDB(templateBiz: String, templateId: String): JSONObject {
        return remote?.getRemoteTemplateFromDB(templateBiz, templateId) ?: JSONObject()
    }

    override fun getRemoteTemplateVersion(templateBiz: String, templateId: String): Int {
        // -1 is returned when no remote source exists, the same value the interface default uses.
        return remote?.getRemoteTemplateVersion(templateBiz, templateId) ?: -1
    }

    override fun launchDB() {
        // The binary database is launched before the remote one.
        assetsBinary?.launchDB()
        remote?.launchDB()
    }

    override fun launchRemote() {
        remote?.launchRemote()
    }

    /**
     * IAssetsBinaryDataSource
     */
    @Throws(IOException::class)
    override fun templateExistWithAssetsBinary(templateBiz: String, templateId: String): Boolean {
        // An IOException from the binary source propagates to the caller; without a binary source,
        // the result is false.
        return assetsBinary?.templateExistWithAssetsBinary(templateBiz, templateId) ?: false
    }

    override fun getAllAssetsBinaryTemplates(): Map<String, List<JSONObject>> {
        return assetsBinary?.getAllAssetsBinaryTemplates() ?: linkedMapOf()
    }

    override fun getAssetsBinaryTemplate(templateBiz: String, templateId: String): JSONObject {
        return assetsBinary?.getAssetsBinaryTemplate(templateBiz, templateId) ?: JSONObject()
    }

    /**
     * for override init source
     */
    open fun initAssetsDataSource(): BaseAssetsDataSource? {
        // This is the only factory that builds a source by default; override it to swap the assets
        // source or return null to disable it.
        return BaseAssetsDataSource()
    }

    open fun initAssetsBinaryDataSource(): BaseAssetsBinarySource? {
        // Returning null leaves the binary source disabled; override to supply one.
        return null
    }

    open fun initRemoteDataSource(): BaseRemoteDataSource? {
        return null
    }

    open fun initRealTimeDataSource(): BaseRealtimeDataSource? {
        return null
    }

    companion object {
        private const val TAG = "[GaiaX]"
    }
}
