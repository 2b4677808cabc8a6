/*
 * Relays lifecycle, data and reload requests from a host page or container to the GaiaX singleton,
 * and builds the render parameters for items inside a container. Each hook casts the incoming
 * context params to GaiaX.Params and does nothing when the value is null or of another type.
 * bindContainerItemView derives child params from the parent's, wraps delegates so callbacks carry
 * the item position, copies the pipelines, binds the view and returns the new params. The shared
 * companion instance holds the proxy slots, the remote-template listener list and the studio
 * socket for every caller.
 */
package com.youku.gaiax.env

import android.view.View
import app.visly.stretch.e
import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.GaiaX
import com.youku.gaiax.IExperiment
import com.youku.gaiax.IRemoteTemplateStateListener
import com.youku.gaiax.LoadType
import com.youku.gaiax.api.context.IContextParams
import com.youku.gaiax.api.data.EventParams
import com.youku.gaiax.api.data.TrackParams
import com.youku.gaiax.api.proxy.IProxyApp
import com.youku.gaiax.api.proxy.IProxyDesignToken
import com.youku.gaiax.api.proxy.IProxyFeatures
import com.youku.gaiax.api.proxy.IProxyLightViews
import com.youku.gaiax.api.proxy.IProxyMonitor
import com.youku.gaiax.api.proxy.IProxyNet
import com.youku.gaiax.api.proxy.IProxyPrefs
import com.youku.gaiax.api.proxy.IProxySource
import com.youku.gaiax.api.proxy.IProxyTask
import com.youku.gaiax.api.proxy.IProxyToBusiness
import com.youku.gaiax.api.proxy.IProxyViews
import com.youku.gaiax.common.utils.ScreenUtils
import com.youku.gaiax.module.layout.GViewDetailData
import com.youku.gaiax.module.render.light.view.LightView

class EnvProvider : IProxyToBusiness {

    /**
     * These proxy slots start as null and nothing in this class assigns them, so callers fill them
     * in and every reader must handle null.
     */
    var app: IProxyApp? = null
    var task: IProxyTask? = null
    var prefs: IProxyPrefs? = null
    var source: IProxySource? = null
    var views: IProxyViews? = null
    var lightViews: IProxyLightViews? = null
    var designToken: IProxyDesignToken? = null
    var features: IProxyFeatures? = null
    var monitor: IProxyMonitor? = null
    var net: IProxyNet? = null

    /**
     * The list is created on first use. Adding the same listener twice registers it twice, and
     * removing it drops only the first matching entry.
     */
    private val listeners by lazy { mutableListOf<IRemoteTemplateStateListener>() }

    /**
     * Page-level and item-level invisibility both end in invisibleView, so GaiaX sees no
     * difference between them.
     */
    override fun onPageItemInvisible(contextParams: IContextParams?) {
        (contextParams as? GaiaX.Params)?.run { GaiaX.getInstance().invisibleView(this) }
    }

    override fun onPageItemVisible(contextParams: IContextParams?) {
        (contextParams as? GaiaX.Params)?.run { GaiaX.getInstance().visibleView(this) }
    }

    override fun onItemViewDestroy(contextParams: IContextParams?) {
        (contextParams as? GaiaX.Params)?.run { GaiaX.getInstance().unbindView(this) }
    }

    override fun onItemViewVisible(contextParams: IContextParams?) {
        (contextParams as? GaiaX.Params)?.run { GaiaX.getInstance().visibleView(this) }
    }

    override fun onItemViewInvisible(contextParams: IContextParams?) {
        (contextParams as? GaiaX.Params)?.run { GaiaX.getInstance().invisibleView(this) }
    }

    /**
     * The new data is written into the existing params object before rebinding, so it replaces the
     * old data for any later use of that same object.
     */
    override fun bindDataWithNewDataFromJS(contextParams: IContextParams?, data: JSONObject) {
        (contextParams as? GaiaX.Params)?.run { this.data = data; GaiaX.getInstance().bindView(this) }
    }

    override fun bindContainerItemView(container: View, position: Int, itemPosition: Int, templateBiz: String, templateId: String, data: JSONObject, contextParams: IContextParams, size: e<Float>, parentDetailData: GViewDetailData?): IContextParams {
        // When contextParams is not a GaiaX.Params, params1 is null and every copy step below is
        // skipped. For mode, the child's childLoadMode wins, then the parent's mode, and
        // ASYNC_NORMAL is used only when neither is set. Width falls back to the screen width when
        // size.a() returns null.
        val params1 = contextParams as? GaiaX.Params
        val params2 = GaiaX.Params.Builder()
            .templateId(templateId)
            .templateBiz(templateBiz)
            .container(container)
            .data(data)
            .mode(params1?.childLoadMode ?: params1?.mode ?: LoadType.ASYNC_NORMAL)
            .width(size.a() ?: ScreenUtils.screenWidthPx)
            .build()
        params2.indexPosition = itemPosition
        // The wrapper writes the item position into the EventParams it receives before forwarding
        // it. For example, an event from the item at itemPosition 3 reaches the parent with
        // position 3 whatever the child had set.
        params1?.eventDelegate?.let { d ->
            params2.eventDelegate = object : GaiaX.IEventDelegate {
                override fun onEvent(args: EventParams) {
                    args.position = itemPosition
                    d.onEvent(args)
                }
            }
        }
        // This delegate takes no position, so it only forwards the call.
        params1?.routerDelegate?.let { d ->
            params2.routerDelegate = object : GaiaX.IRouterDelegate {
                override fun onAction(
                    targetView: View,
                    targetViewId: String,
                    targetData: JSONObject
                ) {
                    d.onAction(targetView, targetViewId, targetData)
                }
            }
        }
        // The reported targetPosition is replaced by itemPosition, while targetParams is passed
        // through.
        params1?.routerDelegate2?.let { d ->
            params2.routerDelegate2 = object : GaiaX.IRouterDelegate2 {
                override fun onAction(
                    targetView: View,
                    targetViewId: String, targetPosition: Int,
                    targetData: JSONObject,
                    targetParams: GaiaX.Params
                ) {
                    d.onAction(targetView, targetViewId, itemPosition, targetData, targetParams)
                }
            }
        }
        // Here too the reported position is replaced by itemPosition.
        params1?.routerDelegate3?.let { d ->
            params2.routerDelegate3 = object : GaiaX.IRouterDelegate3 {
                override fun onAction(
                    targetView: LightView,
                    targetViewId: String,
                    targetPosition: Int,
                    targetData: JSONObject,
                    targetParams: GaiaX.Params
                ) {
                    d.onAction(targetView, targetViewId, itemPosition, targetData, params1)
                }
            }
        }
        // The position on the TrackParams is changed in place, as with events.
        params1?.trackDelegate3?.let { d ->
            params2.trackDelegate3 = object : GaiaX.ITrackDelegate3 {
                override fun onTrack(params: TrackParams) {
                    params.position = itemPosition
                    d.onTrack(params)
                }
            }
        }
        params1?.trackDelegate?.let { d ->
            params2.trackDelegate = object : GaiaX.ITrackDelegate {
                override fun onTrack(targetView: View, action: JSONObject) {
                    d.onTrack(targetView, action)
                }
            }
        }
        params1?.trackDelegate2?.let { d ->
            params2.trackDelegate2 = object : GaiaX.ITrackDelegate2 {
                override fun onTrack(
                    targetView: View,
                    targetViewId: String,
                    targetPosition: Int,
                    targetData: JSONObject
                ) {
                    d.onTrack(targetView, targetViewId, itemPosition, targetData)
                }
            }
        }
        // Animation and scroll delegates are shared by reference and not wrapped, so their
        // callbacks receive no item position.
        params1?.animationDelegate?.let { d ->
            params2.animationDelegate = d
        }
        params1?.scrollDelegate?.let { d ->
            params2.scrollDelegate = d
        }
        params1?.scrollItemStatusDelegate?.let { d ->
            params2.scrollItemStatusDelegate = d
        }
        // putAll copies the parent's entries into the child's maps, replacing any entry with the
        // same key. Entries the parent adds later do not reach the child.
        params1?.dataPipelines?.let { list ->
            params2.dataPipelines.putAll(list)
        }
        params1?.dataPipelines2?.let { list ->
            params2.dataPipelines2.putAll(list)
        }
        params1?.dataPipelines3?.let { list ->
            params2.dataPipelines3.putAll(list)
        }
        params1?.dataPipelines4?.let { list ->
            params2.dataPipelines4.putAll(list)
        }
        params1?.dataPipelines5?.let { list ->
            params2.dataPipelines5.putAll(list)
        }
        // Unlike the delegates above, these two are assigned even when they are null, so the child
        // gets null when the parent has none.
        params2.dataDelegate = params1?.dataDelegate
        params2.message = params1?.message
        parentDetailData?.let { data -> params2.parentDetailData = data }
        // The view is bound before the params are returned, so the caller holds params for an
        // already bound view and can pass them to later hooks such as onItemViewDestroy.
        GaiaX.getInstance().bindView(params2)
        return params2
    }

    override fun notifyRemoteTemplateStateSuccess() {
        // Listeners are notified in registration order over a copy, so the list may change during
        // this loop.
        listeners.toList().forEach { it.onDownloadSuccess() }
    }

    fun addRemoteTemplateStateListener(listener: IRemoteTemplateStateListener) {
        listeners.add(listener)
    }

    fun removeRemoteTemplateStateListener(listener: IRemoteTemplateStateListener) {
        listeners.remove(listener)
    }

    /**
     * This stays null until setStudioSocket is called, and onSendStudioMsg drops any message sent
     * before then.
     */
    private var studioSocket: IExperiment.IStudioSocket? = null

    fun setStudioSocket(studioSocket: IExperiment.IStudioSocket) {
        this.studioSocket = studioSocket
    }

    override fun onSendStudioMsg(data: JSONObject) {
        studioSocket?.sendMsg(data)
    }

    /**
     * Reload follows the same cast-or-ignore pattern as the lifecycle hooks.
     */
    override fun reloadView(contextParams: IContextParams?) {
        (contextParams as? GaiaX.Params)?.run { GaiaX.getInstance().reloadView(this) }
    }

    companion object {
        private const val TAG = "[GaiaX][Env]"

        /**
         * This single instance is created when the companion object is initialised, and all users
         * share its state.
         */
        val instance = EnvProvider()
    }
}
