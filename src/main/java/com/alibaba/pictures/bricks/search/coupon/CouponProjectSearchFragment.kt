/*
 * Shows a paged search of items for one coupon. onCreate resolves couponId and copies it into the
 * page context bundle, and onViewCreated starts the first load with pull-to-refresh off and
 * load-more on. CouponSearchPageLoader shows a loading dialog only while the page is empty and
 * hides it on success or on a final failure. A failure from the remote source is retried once more
 * with a "reduce" flag. CouponSearchRequestBuilder turns each load config into a GET request
 * carrying page, coupon and optional location parameters. Component type 7594 is built by
 * CouponSearchComponentCreator and decorated with a grey divider.
 */
package com.alibaba.pictures.bricks.search.coupon

import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.pictures.piclocation.permission.Permission
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.GenericPageContainer
import com.velnotor.onearch.adapter.decorate.ComponentDecorateItem
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.velnotor.onearch.adapter.request.RequestParamsInjector
import com.ut.device.UTDevice
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.page.state.State
import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringArrayList
import unnamed.JsonBuilder
import unnamed.LocationSdk
import unnamed.MecRequestFactory
import unnamed.ToastUtil2

class CouponProjectSearchFragment : BaseFragment() {

    private val configPath = "://bricks/raw/damai_coupon_search_component_config"
    private val pageName = "CouponProjectSearch"
    /**
     * Starts as the page name but can be replaced through setUtPageName.
     */
    private var utPageName: String? = "CouponProjectSearch"
    private var couponId: String? = null

    override fun createPageLoader(container: GenericPageContainer): GenericPagerLoader {
        return CouponSearchPageLoader(container)
    }

    override fun createRequestBuilder(map: Map<String, Any>?): RequestBuilder? {
        return CouponSearchRequestBuilder()
    }

    override fun getConfigPath(): String {
        return configPath
    }

    override fun getPageName(): String {
        return pageName
    }

    override fun getUtPageName(): String? {
        return utPageName
    }

    override fun initConfigManager() {
        super.initConfigManager()
        // Registers the creator for component type 7594 under creator config 2. If configManager
        // or that config is null, nothing is registered.
        pageContext.configManager?.getCreatorConfig(2)
            ?.addCreator(7594, CouponSearchComponent.CouponSearchComponentCreator())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "couponId" argument falls back to the fixed id, so couponId is non-null after
        // onCreate.
        couponId = arguments?.getString("couponId") ?: "405181"
       pageContainer.pageContext.bundle?.putString("couponId", couponId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh is off and load-more is on, so the list only grows by appending later pages.
        this.refreshLayout?.setEnableRefresh(false)
        this.refreshLayout?.setEnableLoadMore(true)
        // The first load passes an empty config, so the request's pageNo defaults to 1.
        load(mutableMapOf())
    }

    override fun setUtPageName(utPageName: String?) {
        this.utPageName = utPageName
    }

    override fun enableUTReport(): Boolean {
        return true
    }

    inner class CouponSearchPageLoader(container: GenericPageContainer) :
        GenericPagerLoader(container) {

        private val greyDivider = JsonBuilder.build("DividerColor", "#F5F6F7")

        init {
            // Attaches the grey divider to component type 7594, positioned before it.
            addComponentDecorate(
                7594,
                ComponentDecorateItem(
                    2,
                    2,
                    greyDivider,
                    ComponentDecorateItem.Indexer.Before
                )
            )
        }

        override fun load(config: Map<String, Any>) {
            // The blocking dialog appears only for the first load. Load-more requests arrive with
            // children already present and show no dialog.
            if (pageContainer.childCount == 0) {
                showLoadingDialog(activity)
            }
            super.load(config)
        }

        override fun handleLoadSuccess(response: IResponse, action: Int) {
            super.handleLoadSuccess(response, action)
            // The dialog is hidden on the UI thread after the base class has handled the response.
            pageContext.runOnUIThread {
                activity?.let { hideLoadingDialog(it) }
            }
        }

        override fun handleLoadFailure(response: IResponse) {
            // A remote failure is not reported; it triggers another load with reduce=true, and
            // only a failure from another source reaches the handling below.
            if (response.source == "remote") {
                val params = mutableMapOf<String, Any>()
                params["reduce"] = true
                pageLoader.load(params)
            } else {
                super.handleLoadFailure(response)
                pageContext.runOnUIThread {
                    activity?.apply {
                        hideLoadingDialog(this)
                        // If items are already on screen, a toast keeps them visible; otherwise
                        // the whole page switches to the FAILED state.
                        if (pageLoader.realItemCount > 0) {
                            ToastUtil2.showToast(this, "小二很忙，系统很累，稍后再试吧")
                        } else {
                            pageStateManager.setState(State.FAILED)
                        }
                    }
                }
            }
        }
    }

    inner class CouponSearchRequestBuilder : RequestBuilder {

        override fun build(config: Map<String, Any>): IRequest {
            var params = HashMap<String, Any>()
            params["utdid"] = UTDevice.getUtdid(context)
            params["pageSize"] = 15
            // The load config's "index" becomes the page number, defaulting to 1; each page holds
            // 15 items.
            params["pageNo"] = config["index"] ?: 1
            params["couponId"] = couponId ?: ""
            // Coordinates are added only when there is an activity, the permission check passes
            // and a last known location exists; otherwise the request has no latitude or
            // longitude.
            if (activity != null) {
                if (Permission.hasPermission(activity!!)) {
                    if (LocationSdk.getLocationClient().lastKnownLocation != null) {
                        params["latitude"] = LocationSdk.getLocationClient().lastKnownLocation!!.latitude
                        params["longitude"] = LocationSdk.getLocationClient().lastKnownLocation!!.longitude
                    }
                }
            }

            val needParams = LazyStringArrayList()
            needParams.add("comboChannel")
            needParams.add("keyword")
            // This registration runs on every build, naming comboChannel and keyword as the needed
            // params for pattern dm_coupon_item_node version 1.0.
            RequestParamsInjector.getInstance().register("dm_coupon_item_node", "1.0", needParams)
            val versionParams = HashMap<String, String>()
            versionParams["patternName"] = "dm_coupon_item_node"
            versionParams["patternVersion"] = "1.0"
            // All request params, location included, are also sent as a JSON string under "args".
            versionParams["args"] = JSON.toJSONString(params)

            // Both maps go to the GET request factory together with the activity, which may be
            // null here.
            return MecRequestFactory.buildGetRequest(activity, 2, params, versionParams)
        }
    }
}
