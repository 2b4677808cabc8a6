/*
 * Builds feed list items for the home page and prepares the templates that some of those items are
 * drawn with. onCreated must run first: it creates the engine and registers a handler and a
 * listener on it, then hands the template list to the engine and looks each template up. Templates
 * that are found are stored by feed type in type2DinamicTemplate and published through
 * type2TemplateMap. getFeedItemByFeedInfo reads that map to bind each DinamicFeedItem, falling
 * back to a native billboard item while no type-18 template is known. Every method first checks
 * the shared static `$ipChange` and, when it is set, forwards the call there.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.android.dinamicx.DXEngineConfig
import com.taobao.android.dinamicx.notification.e
import com.taobao.android.dinamicx.template.download.i
import com.taobao.android.dinamicx.y
import com.taobao.listitem.recycle.g
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.common.item.feed.DinamicFeedItem
import com.taobao.movie.android.common.item.feed.FeedBillboardItem
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import unnamed.FeedDXHandler
import unnamed.FeedItemFactory

class HomeFeedViewModel : BaseViewModel() {
    /**
     * Set only by initEngine; prefetchDxTemplate and the listener read it, so it must be assigned
     * before either runs.
     */
    private lateinit var dinamicXEngine: y
    /**
     * Keyed by feed type. The prefetch and the listener both add entries here, and entries are
     * overwritten but never removed.
     */
    private val type2DinamicTemplate = HashMap<Int, i>()
    /**
     * The same mutable map instance is posted every time, so observers hold a reference that later
     * lookups keep changing.
     */
    private val _type2TemplateMap = MutableLiveData<HashMap<Int, i>>()
    val type2TemplateMap: LiveData<HashMap<Int, i>>
        get() {
            // When `$ipChange` is set, the call goes to ipc$dispatch with the method signature
            // string and its result is returned; otherwise the local body runs.
            val ipChange = `$ipChange`
            return if (ipChange is IpChange) {
                ipChange.`ipc$dispatch`("getType2TemplateMap.()Landroid/arch/lifecycle/LiveData;", this) as LiveData<HashMap<Int, i>>
            } else _type2TemplateMap
        }

    fun onCreated() {
        val ipChange = `$ipChange`
        if (ipChange is IpChange) {
            ipChange.`ipc$dispatch`("onCreated.()V", this)
        } else {
            // This order is required because prefetchDxTemplate uses dinamicXEngine, which
            // initEngine assigns.
            initEngine()
            this.prefetchDxTemplate()
        }
    }

    fun getFeedItemByFeedInfo(feedDataModel: FeedDataModel?, type: g.a<*>?): g<*, *>? {
        val ipChange = `$ipChange`
        if (ipChange is IpChange) {
            return ipChange.`ipc$dispatch`("getFeedItemByFeedInfo.(Lcom/taobao/movie/android/integration/oscar/model/FeedDataModel;Lcom/taobao/listitem/recycle/g\$a;)Lcom/taobao/listitem/recycle/g;", this, feedDataModel, type) as g<*, *>?
        } else {
            // the switch is on unless the config center says otherwise
            val configCenterObj = ConfigUtil.getConfigCenterObj(Boolean::class.javaPrimitiveType, "dinamicx_switch") ?: true
            // The factory receives the switch value. Any non-Dinamic item, including null, is
            // returned unchanged.
            var item: g<*, *>? = FeedItemFactory.createItem(feedDataModel, type, configCenterObj)
            if (item is DinamicFeedItem) {
                // type 18 is the billboard template; without it fall back to the native billboard item
                val template = this.type2DinamicTemplate[18]
                // For example, if the prefetch lookup returned null for type 18 and the listener
                // has not yet filled it, every DinamicFeedItem becomes a FeedBillboardItem.
                if (template != null) {
                    (item as DinamicFeedItem).bindDinamic(this.dinamicXEngine, template)
                } else {
                    item = FeedBillboardItem(feedDataModel, type)
                }
            }
            return item
        }
    }

    private fun initEngine() {
        val ipChange = `$ipChange`
        if (ipChange is IpChange) {
            ipChange.`ipc$dispatch`("initEngine.()V", this)
            return
        }
        val build = DXEngineConfig.a("home_feed").a(2).a()
        this.dinamicXEngine = y(build)
        val handler = FeedDXHandler()
        handler.setCallback(TppDinamicXFunctionRegister)
        // Registers the handler under this fixed identifier; its callback is set beforehand so it
        // is in place before the engine can use it.
        this.dinamicXEngine.a(6763573025467205186L, handler)
        // The listener rebuilds the lookup from a fresh getDxTemplateMap instead of from the
        // stored map. A lookup that returns null leaves any earlier entry in place.
        this.dinamicXEngine.a(e {
            // downloads have finished: look the templates up again and publish them
            for ((key, value) in getDxTemplateMap()) {
                val templateInfo = this.dinamicXEngine.a(value)
                if (templateInfo != null) {
                    this.type2DinamicTemplate[key] = templateInfo
                }
            }
            this._type2TemplateMap.value = this.type2DinamicTemplate
        })
    }

    private fun prefetchDxTemplate() {
        val ipChange = `$ipChange`
        if (ipChange is IpChange) {
            ipChange.`ipc$dispatch`("prefetchDxTemplate.()V", this)
            return
        }
        val dxTemplateMap = getDxTemplateMap()
        // The whole list goes to the engine before any single lookup. Entries whose lookup returns
        // null are left out, so key 18 can be missing here.
        this.dinamicXEngine.a(transformTemplateList(dxTemplateMap))
        for ((key, value) in dxTemplateMap) {
            val templateInfo = this.dinamicXEngine.a(value)
            if (templateInfo != null) {
                this.type2DinamicTemplate[key] = templateInfo
            }
        }
        // The map is published even when it is empty, so observers are notified either way.
        this._type2TemplateMap.value = this.type2DinamicTemplate
    }

    private fun transformTemplateList(type2Template: HashMap<Int, i>): ArrayList<i> {
        val ipChange = `$ipChange`
        if (ipChange is IpChange) {
            return ipChange.`ipc$dispatch`("transformTemplateList.(Ljava/util/HashMap;)Ljava/util/ArrayList;", this, type2Template) as ArrayList<i>
        } else {
            // The list follows HashMap iteration order, not key order; the keys are dropped.
            val arrayList = ArrayList<i>()
            for ((_, value) in type2Template) {
                arrayList.add(value)
            }
            return arrayList
        }
    }

    internal fun getDxTemplateMap(): HashMap<Int, i> {
        val ipChange = `$ipChange`
        if (ipChange is IpChange) {
            return ipChange.`ipc$dispatch`("getDxTemplateMap.()Ljava/util/HashMap;", this) as HashMap<Int, i>
        } else {
            // A new map is built on every call, so changes made by a caller never reach later
            // calls. It holds only one entry, under key 18.
            val hashMap = HashMap<Int, i>()
            val templateInfo: i = i()
            templateInfo.a = "tpp_home_feed_bill_board"
            templateInfo.b = 1L
            templateInfo.c = "https://templates.example/rapid-oss-bucket/1590391240421/tpp_home_feed_bill_board.zip?file=tpp_home_feed_bill_board.zip"
            hashMap[18] = templateInfo
            return hashMap
        }
    }

    companion object {
        @JvmField
        @Volatile
        @Transient
        var `$ipChange`: IpChange? = null
    }
}
