/*
 * Drives a paged coupon list. Its init installs a loader, a request builder and a loading
 * listener. For each page, SearchRequestBuilder puts pattern headers into the request. It also
 * sets a page size of 15, the page index and any couponId from the page bundle. createRequest then
 * adds the device id and, where it can, the last known coordinates. onAdd and onRemove attach and
 * detach the listener on the loader's loading view manager. When every page has loaded, the
 * listener appends a component made from the fragment's no-more node data to the page's last
 * module.
 */
package com.alibaba.pictures.bricks.search.coupon

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.search.SearchBaseFragment
import com.velnotor.onearch.adapter.loader.v2.GenericComponentLoader
import com.ut.device.UTDevice
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.ICreator
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.component.GenericComponent
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.loader.LoadingViewAdapter
import unnamed.IdGenerator2
import unnamed.LocationPermissionHelper
import unnamed.LocationSdk
import unnamed.MapFactory
import unnamed.MecRequestFactory

class CouponSearchComponent(context: IContext, config: Node) : GenericComponent<ComponentValue>(context, config) {
    /**
     * Assigned in init, so it is always set before onAdd or onRemove reads it.
     */
    private lateinit var searchLoadingListener: SearchLoadingListener

    init {
        setComponentLoader(SearchComponentLoader(this))
        setRequestBuilder(SearchRequestBuilder())
        searchLoadingListener = SearchLoadingListener()
    }

    fun createRequest(context: Context?,
              json: Long,
              args: MutableMap<String, Any>,
              requestParams: Map<String, String>,
              nodeKey: String?,
              nodeKeyPath: String?
    ): IRequest {
        // The device id comes from the page's activity, not the context argument; that argument
        // only decides whether location is looked up.
        val utDeviceId = UTDevice.getUtdid(pageContext.activity)
        args["utdid"] = utDeviceId
        if (context != null) {
            // Coordinates are added only when context is non-null, location permission is granted
            // and a last known location exists; otherwise the request carries no latitude or
            // longitude.
            if (LocationPermissionHelper.hasLocationPermission(context)) {
                if (LocationSdk.getLocationClient().lastKnownLocation != null) {
                    args["latitude"] = LocationSdk.getLocationClient().lastKnownLocation!!.latitude
                    args["longitude"] = LocationSdk.getLocationClient().lastKnownLocation!!.longitude
                }
            }
        }
        return MecRequestFactory.buildGetRequest(pageContext.activity, 2L, args, requestParams, nodeKey, nodeKeyPath)
    }


    override fun onAdd() {
        super.onAdd()
        val loadingViewManager = componentLoader?.loadingViewManager
        loadingViewManager?.let {
            // Removing before adding keeps a single registration even if onAdd runs more than once
            // for the same loader.
            loadingViewManager.removeLoadingStateListener(searchLoadingListener)
            loadingViewManager.addLoadingStateListener(searchLoadingListener)
        }
    }

    override fun onRemove() {
        super.onRemove()
        val loadingViewManager = componentLoader?.loadingViewManager
        loadingViewManager?.removeLoadingStateListener(searchLoadingListener)
    }

    inner class SearchComponentLoader(component: IComponent<ComponentValue>) : GenericComponentLoader(component) {

    }

    inner class SearchRequestBuilder : RequestBuilder {
        override fun build(config: Map<String, Any>): IRequest {
            val headers: MutableMap<String, String> = HashMap()
            headers["patternName"] = "dm_coupon_item_node"
            headers["patternVersion"] = "1.0"
            val body: MutableMap<String, Any> = MapFactory.newMap("pageSize", "15")
            // pageNo is set only when the config holds "index", and that value must be an Int or
            // the cast throws.
            config["index"]?.let {
                body["pageNo"] = it as Int
            }
            // couponId is copied only when the page has a bundle and the bundle holds a string
            // under that key.
            pageContext.bundle?.let { bundle ->
                bundle.getString("couponId")?.let {
                    body["couponId"] = it
                }
            }
            // The module's and this component's "nodeId" values become the nodeKey and nodeKeyPath
            // arguments of createRequest.
            val moduleNodeId = module.property.data?.get("nodeId") as String?
            val componentNodeId = property.data?.get("nodeId") as String?
            return createRequest(pageContext.activity, 2L, body, headers, moduleNodeId, componentNodeId)
        }
    }

    inner class SearchLoadingListener : LoadingViewAdapter() {

        override fun onAllPageLoaded() {
            componentLoader?.let {
                // The append is posted to the UI thread because it changes the module's component
                // list, and it only runs while a component loader exists.
                pageContext.runOnUIThread { addNoMoreComponent() }
            }
        }

        // Appends a "no more" component to the last module of the page.
        @Throws(Exception::class)
        fun addNoMoreComponent() {
            // Does nothing unless the page fragment is a SearchBaseFragment and has a current last
            // module.
            val baseFragment = (pageContext.fragment as? SearchBaseFragment)
            baseFragment ?: return
            val lastModule = pageContext.fragment?.pageContainer?.currentModules?.last()
            lastModule ?: return
            val componentPageContext = lastModule.pageContext
            val type = lastModule.type
            val noMoreNode = baseFragment.noMoreNodeData
            val componentNode = createNoMoreComponent(lastModule.property, noMoreNode)
            val component = lastModule.createComponent(Config(componentPageContext, type, componentNode))
            component?.let {
                // Inserting at components.size places the no-more component after every existing
                // component of the last module.
                lastModule.addComponent(lastModule.components.size, it, true)
            }
        }

        /**
         * Builds a two-level node: a level-2 module node whose parent is the last module's
         * property, holding one level-3 child that carries the no-more data. Both nodes are type 3
         * and take fresh ids from IdGenerator2.
         */
        private fun createNoMoreComponent(node: Node?, noMoreNode: JSONObject): Node {
            val moduleNode = Node()
            moduleNode.id = IdGenerator2.nextId()
            moduleNode.type = 3
            moduleNode.level = 2
            moduleNode.parent = node

            val components: MutableList<Node> = ArrayList()
            val componentNode = Node()
            componentNode.id = IdGenerator2.nextId()
            componentNode.type = 3
            componentNode.level = 3
            componentNode.data = noMoreNode
            componentNode.parent = moduleNode

            components.add(componentNode)
            moduleNode.children = components
            return moduleNode
        }
    }

    class CouponSearchComponentCreator : ICreator<IComponent<ComponentValue>, Node> {
        override fun create(config: Config<Node>): IComponent<ComponentValue> {
            return CouponSearchComponent(config.context, config.data)
        }
    }
}
