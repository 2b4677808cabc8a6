/*
 * Sets up a list component that loads artist benefit data and reloads on follow events. The init
 * block installs a loader and a request builder. onAdd attaches the component to the fragment
 * lifecycle and the event bus, and onRemove detaches both; onRemove also runs when the fragment
 * reaches DESTROYED. Each request is built from the artist ids in the page bundle, the page index
 * and, when permission allows, the last known location. A matching follow event calls reload,
 * which runs the loader again and so calls the request builder again.
 */
package com.alibaba.pictures.bricks.component.artist.benefitcardview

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
import unnamed.Logger
import unnamed.LocationSdk
import unnamed.MecRequestFactory

class ArtistBenefitComponent(context: IContext, config: Node) : GenericComponent<ComponentValue>(
    context, config
), LifecycleEventObserver {

    init {
        // Both are assigned at construction, so every load the base component starts goes through
        // this loader and this builder.
        componentLoader = ArtistBenefitComponentLoader(this)
        requestBuilder = ArtistBenefitRequestBuilder(this)
    }

    override fun onAdd() {
        super.onAdd()
        Logger.log("onAdd", TAG)
        pageContext.runOnUIThread {
            // Removing before adding keeps a repeated onAdd from leaving more than one
            // registration; the event bus below follows the same remove-then-register order.
            pageContext.fragment?.lifecycle?.removeObserver(this@ArtistBenefitComponent)
            pageContext.fragment?.lifecycle?.addObserver(this@ArtistBenefitComponent)

            EventBus.getDefault().unregister(this@ArtistBenefitComponent)
            EventBus.getDefault().register(this@ArtistBenefitComponent)
        }
    }

    @Subscribe(eventType = ["ARTIST_FOLLOW_MESSAGE_SEND"])
    fun onEventMainThread(event: Event?) {
        // Reloading needs a non-empty message that equals the bundle's artistId or comboArtisteId,
        // or any non-empty message when the bundle holds a non-empty filmArtisteId.
        if (event != null && event.type == "ARTIST_FOLLOW_MESSAGE_SEND") {
            // A film artist page reloads on any follow message
            if (!event.message.isNullOrEmpty()
                    && (event.message == pageContext.bundle?.getString("artistId")
                            || !pageContext.bundle?.getString("filmArtisteId").isNullOrEmpty()
                            || event.message == pageContext.bundle?.getString("comboArtisteId"))
            ) {
                reload()
            }
        }
    }

    override fun onRemove() {
        super.onRemove()
        Logger.log("onRemove", TAG)
        // Runs on the UI thread like onAdd, so registration and removal happen on the same thread.
        pageContext.runOnUIThread {
            pageContext.fragment?.lifecycle?.removeObserver(this@ArtistBenefitComponent)
            EventBus.getDefault().unregister(this@ArtistBenefitComponent)
        }

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only a transition whose target is DESTROYED is handled, and it tears down directly;
        // every other lifecycle event is ignored.
        when (event.targetState) {
            Lifecycle.State.DESTROYED -> {
                onRemove()
            }
            else -> {}
        }
    }

    fun reload() {
        // Does nothing when no loader is set; otherwise the loader issues a new request built by
        // the builder's build method.
        componentLoader?.reload()
    }

    inner class ArtistBenefitComponentLoader(component: IComponent<ComponentValue>) :
        GenericListComponentLoader(component) {
        override fun handleLoadFailure(response: IResponse) {
            // Base handling runs first and the override only adds a log line; the success handler
            // below works the same way.
            super.handleLoadFailure(response)
            Logger.log("handleLoadFailure", TAG)
        }

        override fun handleLoadSuccess(response: IResponse, i: Int) {
            super.handleLoadSuccess(response, i)
            Logger.log("handleLoadSuccess", TAG)
        }
    }

    inner class ArtistBenefitRequestBuilder(val component: IComponent<ComponentValue>) :
        RequestBuilder {

        var params: MutableMap<String, String> = LinkedHashMap()
        var strategy = 2L

        override fun build(config: Map<String, Any>): IRequest {
            val patternParams: HashMap<String, String> = HashMap()
            // Pattern name and version are the same for every request; only requestParams change
            // with page state.
            patternParams["patternName"] = "app_artiste_home"
            patternParams["patternVersion"] = "1.1"
            val requestParams: HashMap<String, Any?> = HashMap()
            pageContext.activity?.let {
                // Coordinates are added only when the activity exists, the location permission is
                // granted and a last known location is present; otherwise the request has no
                // location keys.
                if (LocationPermissionHelper.instance.hasLocationPermission(it)) {
                    LocationSdk.instance.getLocationClient().lastKnownLocation?.let {
                        requestParams["latitude"] = it.latitude
                        requestParams["longitude"] = it.longitude
                    }
                }
            }
            // A missing or non-Int index leaves pageNo out instead of failing.
            val pageNum = config["index"] as? Int
            pageNum?.let {
                requestParams["pageNo"] = it
            }
            // Each id is copied only when the bundle has it, so an absent id adds no key.
            pageContext.bundle?.getString("artistId")?.let {
                requestParams["artistId"] = it
            }
            pageContext.bundle?.getString("filmArtisteId")?.let {
                requestParams["filmArtisteId"] = it
            }
            pageContext.bundle?.getString("comboArtisteId")?.let {
                requestParams["comboArtisteId"] = it
            }
            // The node ids from the module's data and from this component's own data are both
            // passed to the factory; either may be null.
            val s: String? = module.property.data?.get("nodeId") as String?
            val s2: String? = property.data?.get("nodeId") as String?
            val build =
                MecRequestFactory.instance.buildGetRequest(pageContext.activity,
                    2L,
                    requestParams,
                    patternParams,
                    s,
                    s2)
            return build
        }
    }

    class Creator : ICreator<IComponent<ComponentValue>, Node> {
        override fun create(config: Config<Node>): IComponent<ComponentValue>? {
            // Builds a new component from the config's context and node data.
            return ArtistBenefitComponent(config.context, config.data)
        }
    }

    companion object {
        /**
         * Prefix used by every log call in this component.
         */
        private const val TAG = "ArtistBenefitComponent:"
    }
}
