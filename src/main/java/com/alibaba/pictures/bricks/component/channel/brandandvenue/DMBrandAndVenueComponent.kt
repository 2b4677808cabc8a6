/*
 * Keeps a page list component's data current: it reloads when a local "BrandLotteryDraw" broadcast
 * arrives or when the user logs in or out. onAdd registers a broadcast receiver and a login
 * listener, and both are released in onRemove or when the fragment-destroy-view message arrives.
 * The inner loader logs each load result and, once loading has settled, either removes the
 * component when it has no items or refreshes its row in the recycler view. The inner request
 * builder makes the GET request from page arguments and node ids, and Creator builds instances
 * from a config node.
 */
package com.alibaba.pictures.bricks.component.channel.brandandvenue

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.pictures.bricks.channel.params.PageArgument
import com.alibaba.pictures.cornerstone.common.ILoginListener
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.loader.v2.GenericListComponentLoader
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.ICreator
import com.youku.arch.v3.adapter.VBaseAdapter
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.component.GenericComponent
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder

import unnamed.LoginManagerProxy
import unnamed.Logger2
import unnamed.MecRequestFactory
import unnamed.CollectionUtils
import unnamed.ArgsBuilder

class DMBrandAndVenueComponent(context: IContext, config: Node) : GenericComponent<ComponentValue>(context, config) {

    val context: IContext = context

    init {
        // Both helpers are inner classes, so they read this component's pageContext, module and
        // property when they run.
        componentLoader = DMBrandAndVenueComponentLoader(this)
        requestBuilder = DMBrandAndVenueRequestBuilder()
    }

    override fun onAdd() {
        // The receiver is registered only when an activity is present, but the login listener is
        // registered either way.
        val activity: Activity? = pageContext.activity
        activity?.let {
            val filter = IntentFilter("BrandLotteryDraw")
            // Unregistering first means a repeated onAdd does not leave the same receiver
            // registered twice, which would trigger two reloads per broadcast.
            LocalBroadcastManager.getInstance(it.applicationContext).unregisterReceiver(brandAndVenueReceiver)
            LocalBroadcastManager.getInstance(it.applicationContext).registerReceiver(brandAndVenueReceiver, filter)
        }
        LoginManagerProxy.registerLoginListener(loginListener)
        super.onAdd()
    }

    override fun onMessage(type: String, map: Map<String, Any>?): Boolean {
        // Release the receiver and login listener once the hosting fragment's view is destroyed
        if (type == "EventBus://fragment/notification/on_fragment_destroy_view") {
            val activity: Activity? = pageContext.activity
            activity?.let { LocalBroadcastManager.getInstance(it.applicationContext).unregisterReceiver(brandAndVenueReceiver) }
            LoginManagerProxy.unRegisterLoginListener(loginListener)
        }
        return super.onMessage(type, map)
    }

    /**
     * Held in a field because the very same instance must be passed to both register and
     * unregister.
     */
    private val brandAndVenueReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without an action are dropped, and any action other than the filtered one
            // does nothing.
            val action = intent.action ?: return
            when (action) {
                "BrandLotteryDraw" -> {
                    reload()
                }
                else -> {

                }
            }
        }
    }

    /**
     * Only login success and logout change what is shown, so only those reload; cancel and failure
     * keep the current data.
     */
    private val loginListener = object : ILoginListener {
        override fun onLoginSuccess() {
            reload()
        }

        override fun onLoginCancel() {

        }

        override fun onLoginFail() {

        }

        override fun onLoginOut() {
            reload()
        }
    }

    override fun onRemove() {
        val activity: Activity? = pageContext.activity
        // The same cleanup as in onMessage, so the registrations are released by whichever of the
        // two happens first.
        activity?.let { LocalBroadcastManager.getInstance(it.applicationContext).unregisterReceiver(brandAndVenueReceiver) }
        LoginManagerProxy.unRegisterLoginListener(loginListener)
        super.onRemove()
    }

    fun reload() {
        // Does nothing if no loader is set.
        componentLoader?.reload()
    }

    inner class DMBrandAndVenueComponentLoader(component: IComponent<ComponentValue>) : GenericListComponentLoader(component) {

        /**
         * The base handling runs first, so the log line is written after the response has been
         * processed.
         */
        override fun handleLoadSuccess(response: IResponse, page: Int) {
            super.handleLoadSuccess(response, page)
            Logger2.log("handleLoadSuccess", "DMBrandAndVenueComponent:")
        }

        override fun handleLoadFailure(response: IResponse) {
            super.handleLoadFailure(response)
            Logger2.log("handleLoadFailure", "DMBrandAndVenueComponent:")
        }

        override fun setLoadingViewState() {
            super.setLoadingViewState()
            // Drop the component when it has no items, otherwise refresh its slot in the page list
            if (CollectionUtils.isEmpty(host.items)) {
                module.removeComponent(this@DMBrandAndVenueComponent, true)
            } else {
                val adapter: VBaseAdapter? = host.adapter
                adapter?.let { va ->
                    val fragment = host.pageContext.fragment
                    if (fragment is BaseFragment) {
                        // The fragment maps this component's adapter within the container's
                        // content adapter to its position in the whole recycler list, and only
                        // that row is redrawn.
                        val realPosition = (fragment as BaseFragment).getRealPositionForAdapter(host.container.contentAdapter, va)
                        host.pageContext.fragment?.let { f ->
                            f.recyclerView?.let { r ->
                                r.adapter?.let { it.notifyItemChanged(realPosition) }
                            }
                        }
                    }
                }
            }
        }
    }

    inner class DMBrandAndVenueRequestBuilder : RequestBuilder {
        override fun build(config: Map<String, Any>): IRequest {
            val params = HashMap<String, String>()

            // If the bundle yields no argument, both pattern fields are sent as empty strings.
            val argument: PageArgument? = ArgsBuilder.parseFromBundle(pageContext.bundle)
            params["patternName"] = argument?.patternName ?: ""
            params["patternVersion"] = argument?.patternVersion ?: ""

            val map = HashMap<String, Any>()

            // The target id comes from the module's data and the bind id from this component's own
            // data; either may be null, and a non-String value would throw here.
            val targetNodeId = module.property.data?.get("nodeId") as String?
            val bindNodeId = property.data?.get("nodeId") as String?

            return MecRequestFactory.buildGetRequest(
                    pageContext.activity,
                    2L,
                    map,
                    params, targetNodeId, bindNodeId)
        }
    }

    class Creator : ICreator<IComponent<ComponentValue>, Node> {
        override fun create(config: Config<Node>): IComponent<ComponentValue>? {
            // Builds a new component from the config's context and node for each call.
            return DMBrandAndVenueComponent(config.context, config.data)
        }
    }

    companion object {
        private const val TAG = "DMBrandAndVenueComponent:"
    }
}
