/*
 * A list component that fetches its content with a GET request carrying page pattern headers and
 * node ids, and reloads when the user logs in or out. Adding it registers a login listener and
 * makes it observe the fragment lifecycle, both on the UI thread. Removal, or the fragment
 * lifecycle reaching DESTROYED, undoes both registrations.
 */
package com.alibaba.pictures.bricks.channel.component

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
import com.youku.arch.v3.io.RequestBuilder
import unnamed.ArgsBuilder
import unnamed.LoginListener
import unnamed.LoginManagerProxy
import unnamed.MecRequestFactory

class BenefitComponent(context: IContext, config: Node) : GenericComponent<ComponentValue>(context, config),
    LifecycleEventObserver {

    inner class BenefitComponentLoader(component: IComponent<ComponentValue>) : GenericListComponentLoader(component)

    inner class BenefitRequestBuilder : RequestBuilder {
        override fun build(config: Map<String, Any>): IRequest {
            val headers = HashMap<String, String>()
            // Missing page arguments still produce both header keys, each set to an empty string.
            val pageArgument = ArgsBuilder.instance.extractArgument(pageContext.bundle)

            val patternName = pageArgument?.patternName ?: ""
            val patternVersion = pageArgument?.patternVersion ?: ""

            headers["patternName"] = patternName
            headers["patternVersion"] = patternVersion

            val mecDimation = HashMap<String, Any>()
            // The first id comes from the parent module's data and the second from this
            // component's own; either is null when the key is absent, and a non-String value
            // throws ClassCastException.
            val nodeId = module.property.data?.get("nodeId") as String?
            val componentNodeId = property.data?.get("nodeId") as String?
            return MecRequestFactory.instance.buildGetRequest(pageContext.activity, 2L, mecDimation, headers, nodeId, componentNodeId)
        }
    }

    class Creator : ICreator<IComponent<ComponentValue>, Node> {
        override fun create(config: Config<Node>): IComponent<ComponentValue>? {
            return BenefitComponent(config.context, config.data)
        }
    }

    init {
        // Set during construction so that reload and any later load already have a loader and a
        // request builder.
        componentLoader = BenefitComponentLoader(this)
        requestBuilder = BenefitRequestBuilder()
    }

    override fun onAdd() {
        super.onAdd()
        pageContext.runOnUIThread {
            LoginManagerProxy.instance.apply {
                // Unregistering first means a repeated onAdd leaves only one registration of this
                // listener.
                unRegisterLoginListener(loginListener)
                registerLoginListener(loginListener)
            }

            // Removing before adding keeps the component from observing the fragment twice.
            pageContext.fragment?.lifecycle?.removeObserver(this@BenefitComponent)

            pageContext.fragment?.lifecycle?.addObserver(this@BenefitComponent)
        }
    }

    override fun onRemove() {
        super.onRemove()
        // Runs on the UI thread whether or not a fragment is present; the observer is removed only
        // when a fragment exists.
        pageContext.runOnUIThread {
            LoginManagerProxy.instance.unRegisterLoginListener(loginListener)

            pageContext.fragment?.lifecycle?.removeObserver(this@BenefitComponent)
        }
    }

    private val loginListener = object : LoginListener {
        override fun onLoginOut() {
            reload()
        }

        override fun onLoginSuccess() {
            reload()
        }

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event.targetState) {
            // An ON_DESTROY event targets DESTROYED, so destroying the fragment runs the same
            // cleanup as removal; every other event is ignored.
            Lifecycle.State.DESTROYED -> {
                onRemove()
            }
            else -> {
            }
        }
    }

    fun reload() {
        val config = mutableMapOf<String, Any>()
        // The loader gets index 1; if no loader is set, nothing loads.
        config["index"] = 1
        componentLoader?.load(config)
    }
}
