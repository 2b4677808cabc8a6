/*
 * Fetches a venue's content in pages and, on success, swaps a component built from the reply into
 * the module. Its init installs two inner helpers: VenueDetailRequestBuilder turns a load config
 * into a GET request with location, paging and venue id, and VenueDetailComponentLoader wraps each
 * load in a loading dialog. A successful reply is handed to LoaderThreadLoadSuccessAction on the
 * loader thread, and refresh starts the cycle from page 1.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic

import android.app.Activity
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTab
import com.alibaba.fastjson.JSON
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.loader.v2.GenericComponentLoader
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.component.GenericComponent
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import unnamed.LocationPermissionHelper
import unnamed.LocationSdk
import unnamed.MecRequestFactory

class ScenicVerticalTabComponent(private val venueIdValue: String?, pageContext: IContext, node: Node) : GenericComponent<ComponentValue>(pageContext, node) {

    val venueId: String?
        get() {
            // This getter and each method below first check the companion ISurgeon under their own
            // key; if it is supported, it receives this and the arguments, and its result replaces
            // the body.
            val surgeon = surgeonFlag as ISurgeon?
            return if (InstrumentAPI.support(surgeon, "1")) {
                surgeon?.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String?
            } else {
                venueIdValue
            }
        }

    fun refresh() {
        val surgeon = surgeonFlag as ISurgeon?
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon?.`surgeon$dispatch`("2", arrayOf<Any?>(this))
        } else {
            // Index 1 reloads from the first page; with no componentLoader nothing happens.
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["index"] = 1
            componentLoader?.load(params)
        }
    }

    inner class VenueDetailRequestBuilder : RequestBuilder {
        var params: MutableMap<String, String> = LinkedHashMap()

        override fun build(config: Map<String, Any>): IRequest {
            val surgeon = surgeonFlag as ISurgeon?
            if (InstrumentAPI.support(surgeon, "3")) {
                return surgeon?.`surgeon$dispatch`("3", arrayOf<Any?>(this, config)) as IRequest
            }
            params["patternName"] = "tourist"
            params["patternVersion"] = "2.0"
            val bizParams: MutableMap<String, Any> = LinkedHashMap()

            //location
            if (pageContext.activity != null) {
                val activity = pageContext.activity as Activity
                if (LocationPermissionHelper.hasLocationPermission(activity)) {
                    val location = LocationSdk.getLocationClient().lastKnownLocation
                    if (location != null) {
                        bizParams["latitude"] = location.latitude //纬度
                        bizParams["longitude"] = location.longitude //经度
                    }
                }
            }
            // An "index" entry becomes pageNo, so index 1 gives pageNo 1 with pageSize 10; without
            // that entry pageNo is omitted.
            val pageIndex = config["index"]
            if (pageIndex != null) {
                bizParams["pageNo"] = pageIndex //页码
            }
            bizParams["pageSize"] = 10 //每页几条数据限制
            // Read through the getter, so a dispatched value overrides the constructor value; a
            // null id omits venueId.
            val venueId = this@ScenicVerticalTabComponent.venueId
            if (venueId != null) {
                bizParams["venueId"] = venueId //场馆id
            }
            // bizParams goes out twice: serialized under args, and as its own map to the request
            // factory.
            params["args"] = JSON.toJSONString(bizParams)

            // These are the nodeId of the parent module and of this component; each is null if the
            // property or its data is missing.
            val vertical = this@ScenicVerticalTabComponent.module.property?.data?.get("nodeId") as String?
            val horizontal = this@ScenicVerticalTabComponent.property?.data?.get("nodeId") as String?
            return MecRequestFactory.buildGetRequest(pageContext.activity, 2, bizParams, params, vertical, horizontal)
        }
    }

    inner class VenueDetailComponentLoader(component: IComponent<ComponentValue>) : GenericComponentLoader(component) {
        override fun load(config: Map<String, Any>) {
            val surgeon = surgeonFlag as ISurgeon?
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon?.`surgeon$dispatch`("1", arrayOf<Any?>(this, config))
            } else {
                // The dialog needs an activity and a BaseFragment and is skipped otherwise;
                // super.load then runs the base load.
                pageContext.runOnUIThread {
                    pageContext.activity?.also { activity ->
                        val fragment = pageContext.fragment as? BaseFragment
                        fragment?.showLoadingDialog(activity)
                    }
                }
                super.load(config)
            }
        }

        override fun handleLoadFailure(response: IResponse) {
            val surgeon = surgeonFlag as ISurgeon?
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon?.`surgeon$dispatch`("3", arrayOf<Any?>(this, response))
            } else {
                // Base handling runs first, then the dialog opened in load is hidden.
                super.handleLoadFailure(response)
                pageContext.runOnUIThread {
                    val fragment = pageContext.fragment as? BaseFragment
                    fragment?.hideLoadingDialog(pageContext.activity)
                }
            }
        }

        override fun handleLoadSuccess(response: IResponse, loadingPage: Int) {
            val surgeon = surgeonFlag as ISurgeon?
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon?.`surgeon$dispatch`("2", arrayOf<Any?>(this, response, loadingPage))
            } else {
                ScenicTab.log("ScenicVerticalTabComponent handleLoadSuccess")
                // Stored first so the failure actions can tell page 1 from later pages.
                this.loadingPage = loadingPage
                pageContext.runOnUIThread {
                    val fragment = pageContext.fragment as? BaseFragment
                    fragment?.hideLoadingDialog(pageContext.activity)
                }
                (host as IComponent<*>).pageContext.runOnLoaderThreadLocked(LoaderThreadLoadSuccessAction(response, this, this@ScenicVerticalTabComponent))
            }
        }
    }

    companion object {
        const val TYPE = 7887
        private var surgeonFlag: ISurgeon? = null
    }

    init {
        // These are set at construction, so refresh finds a loader, and that loader's host is this
        // component.
        componentLoader = VenueDetailComponentLoader(this)
        requestBuilder = VenueDetailRequestBuilder()
    }
}
