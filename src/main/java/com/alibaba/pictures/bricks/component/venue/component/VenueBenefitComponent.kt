/*
 * Component that loads a venue benefit list and reloads it whenever the login state changes or a
 * VENUE_FOLLOW_MESSAGE_SEND event arrives. Its init installs a custom loader and request builder,
 * which together fetch the data. onAdd registers the login listener, the page fragment's lifecycle
 * observer and the EventBus subscription on the UI thread. onRemove undoes all three, and it is
 * also called when the fragment's lifecycle reaches DESTROYED. Each request carries pattern
 * parameters, the device location when available, the page number and the venueId from the page
 * bundle.
 */
package com.alibaba.pictures.bricks.component.venue.component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.velnotor.onearch.adapter.loader.v2.GenericListComponentLoader
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.ICreator
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.component.GenericComponent
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import com.youku.kubus.Event
import com.youku.kubus.EventBus
import com.youku.kubus.Subscribe
import unnamed.LocationPermissionHelper
import unnamed.Logger2
import unnamed.LocationSdk
import unnamed.LoginListener
import unnamed.LoginManagerProxy
import unnamed.MecRequestFactory

class VenueBenefitComponent(context: IContext, config: Node) :
    GenericComponent<ComponentValue>(context, config), LifecycleEventObserver {

    /**
     * This is held in a field, so the instance passed to unregister in onAdd and onRemove is the
     * same one that was registered.
     */
    private val loginListener: LoginListener = object : LoginListener {
        override fun onLoginOut() {
            Logger2.log("onLoginOut", TAG)
            reload()
        }

        override fun onLoginSuccess() {
            Logger2.log("onLoginSuccess", TAG)
            reload()
        }
    }

    init {
        componentLoader = VenueBenefitComponentLoader(this)
        requestBuilder = VenueBenefitRequestBuilder(this)
    }

    override fun onAdd() {
        super.onAdd()
        Logger2.log("onAdd", TAG)
        // Each registration is removed before it is added again, so calling onAdd more than once
        // does not leave duplicate listeners, observers or subscriptions.
        pageContext.runOnUIThread {
            LoginManagerProxy.unRegisterLoginListener(loginListener)
            LoginManagerProxy.registerLoginListener(loginListener)
            var pageFragment = pageContext.fragment
            if (pageFragment != null) {
                pageFragment.lifecycle?.removeObserver(this)
            }
            pageFragment = pageContext.fragment
            if (pageFragment != null) {
                pageFragment.lifecycle?.addObserver(this)
            }

            EventBus.getDefault().unregister(this)
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(eventType = ["VENUE_FOLLOW_MESSAGE_SEND"])
    fun onEventMainThread(event: Event?) {
        // The type is checked again inside the handler, so only the subscribed event type triggers
        // a reload.
        if (event?.type == "VENUE_FOLLOW_MESSAGE_SEND") {
            reload()
        }
    }

    override fun onRemove() {
        super.onRemove()
        Logger2.log("onRemove", TAG)
        pageContext.runOnUIThread {
            LoginManagerProxy.unRegisterLoginListener(loginListener)
            var pageFragment = pageContext.fragment
            if (pageFragment != null) {
                pageFragment.lifecycle?.removeObserver(this)
            }
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Reaching DESTROYED runs the same cleanup as removal, so the listeners are released when
        // the fragment is destroyed.
        if (event.targetState == Lifecycle.State.DESTROYED) {
            onRemove()
        }
    }

    /**
     * 刷新业务方法
     */
    fun reload() {
        // Both login changes and follow events come through here; the reload does nothing while
        // componentLoader is null.
        componentLoader?.reload()
    }

    /**
     * Loading is left to GenericListComponentLoader; this subclass only adds logging for success
     * and failure.
     */
    inner class VenueBenefitComponentLoader : GenericListComponentLoader {

        constructor(component: IComponent<ComponentValue>) : super(component)

        override fun handleLoadFailure(response: IResponse) {
            super.handleLoadFailure(response)
            Logger2.log("handleLoadFailure", TAG)
        }

        override fun handleLoadSuccess(response: IResponse, index: Int) {
            super.handleLoadSuccess(response, index)
            Logger2.log("handleLoadSuccess", TAG)
        }
    }

    inner class VenueBenefitRequestBuilder : RequestBuilder {

        val component: IComponent<ComponentValue>

        var params: Map<String, String> = LinkedHashMap()

        var strategy: Long = 2L

        constructor(component: IComponent<ComponentValue>) {
            this.component = component
        }

        override fun build(map: Map<String, Any>): IRequest {
            // 新增pattern信息
            val patternParams: MutableMap<String, String> = HashMap()
            val patternName = component.pageContext.bundle?.getString("patternName")
            val patternVersion = component.pageContext.bundle?.getString("patternVersion")
            // Pattern values come from the bundle only when both are non-empty. Otherwise, a
            // component of type 7894 gets "tourist"/"2.0" and every other type gets "venue"/"2.0".
            if (!patternName.isNullOrEmpty() && !patternVersion.isNullOrEmpty()) {
                patternParams["patternName"] = patternName
                patternParams["patternVersion"] = patternVersion
            } else if (component.getType() == 7894) {
                patternParams["patternName"] = "tourist"
                patternParams["patternVersion"] = "2.0"
            } else {
                patternParams["patternName"] = "venue"
                patternParams["patternVersion"] = "2.0"
            }

            // 新增请求参数map
            val requestParamsMap: MutableMap<String, Any> = HashMap()
            // 新增lat,lng等信息
            val activity = this@VenueBenefitComponent.pageContext.activity
            // Latitude and longitude are added only when an activity exists, location permission
            // is granted and a last known location is available; otherwise they are left out.
            if (activity != null &&
                LocationPermissionHelper.hasPermission(activity)
            ) {
                LocationSdk.getLocationClient().lastKnownLocation?.apply {
                    requestParamsMap["latitude"] = this.latitude
                    requestParamsMap["longitude"] = this.longitude
                }
            }

            // 新增当前请求page信息
            var pageNo = map.get("index") as? Int

            // The page number is sent only when the "index" entry is an Int; any other type is
            // dropped by the safe cast.
            if (pageNo != null) {
                requestParamsMap["pageNo"] = pageNo
            }

            // 新增venueId信息
            val venueId =
                this@VenueBenefitComponent.pageContext.bundle?.getString("venueId")
            // If the bundle has no venueId, the request goes out without one.
            if (venueId != null)
                requestParamsMap["venueId"] = venueId

            // Both the module's and this component's "nodeId" values are read from their property
            // data and may be null.
            return MecRequestFactory.buildGetRequest(
                this@VenueBenefitComponent.pageContext.activity,
                2L,
                requestParamsMap,
                patternParams,
                this@VenueBenefitComponent.module.property.data?.get("nodeId") as String?,
                this@VenueBenefitComponent.property.data?.get("nodeId") as String?
            )
        }
    }

    companion object {
        private const val TAG = "VenueBenefitComponent:"
    }

    /**
     * The framework creates the component through this creator, from the config's context and node
     * data.
     */
    class Creator : ICreator<IComponent<ComponentValue>, Node> {
        override fun create(config: Config<Node>): IComponent<ComponentValue>? {
            return VenueBenefitComponent(config.context, config.data)
        }
    }
}
