/*
 * Builds and refreshes a GContext from GaiaX.Params by copying host settings, data, delegates and
 * data pipelines onto it. It also installs three dispatchers that pass events, tracking calls and
 * pipeline requests on to those host delegates. createContext returns null when the params carry
 * no Android context; otherwise it runs updateContext first, because checkPipeline reads the
 * pipeline maps that updateContext fills. updateContext can run again on the same GContext: it
 * swaps and releases differing params, merges data into equal ones and sets the changed flag. The
 * dispatchers keep the GContext and read its src fields on each call, so later updates reach them
 * without rebuilding them.
 */
package com.youku.gaiax.env

import android.view.View

import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.GContext
import com.youku.gaiax.GaiaX
import com.youku.gaiax.api.context.IContextParams
import com.youku.gaiax.api.context.IContextRouterDelegate2
import com.youku.gaiax.api.context.IContextRouterDelegate3
import com.youku.gaiax.api.data.EventParams
import com.youku.gaiax.api.data.PipelineParams
import com.youku.gaiax.api.data.TrackParams
import com.youku.gaiax.module.GModuleData
import com.youku.gaiax.module.render.light.view.LightView

object GaiaXContext {

    fun createContext(params: GaiaX.Params): GContext? {
        if (params.context == null) {
            return null
        }

        // The null check above covers this; the !! only restates it for the compiler.
        val context = GContext.create(params.context!!)
        updateContext(context, params)

        // A pipeline dispatcher is installed only when at least one pipeline map has an entry.
        // This check must follow updateContext, because before it all five maps are still empty.
        if (checkPipeline(context)) {
            context.pipelineDispatcher = PipelineDispatcher(context)
        }

        context.eventDispatcher = EventDispatcher(context)
        context.trackDispatcher = TrackDispatcher(context)

        return context
    }

    /**
     * True as soon as any one of the five pipeline maps holds an entry.
     */
    private fun checkPipeline(context: GContext): Boolean =
        context.srcDataPipelines1.isNotEmpty() ||
        context.srcDataPipelines2.isNotEmpty() ||
        context.srcDataPipelines3.isNotEmpty() ||
        context.srcDataPipelines4.isNotEmpty() ||
        context.srcDataPipelines5.isNotEmpty()

    fun updateContext(context: GContext, params: GaiaX.Params) {
        context.viewPort = params.viewPort

        // Null on the first call for a new context, or when the stored params are not a
        // GaiaX.Params.
        val oldParams = context.params.let { it as? GaiaX.Params }
        // The != compares with equals. The new params are stored before the old ones are released,
        // so the context never keeps released params.
        if (oldParams != params) {
            context.params = params
            oldParams?.release()
        }

        context.loadMode = params.mode.value
        context.templateBiz = params.templateBiz
        context.templateId = params.templateId
        context.templateVersion = params.templateVersion

        // Same params with existing data: merge the new data into it instead of replacing it
        if (oldParams != params || context.rawJsonData == null) {
            context.rawJsonData = params.data
        } else {
            // putAll overwrites shared keys: existing {a:1,b:2} merged with {b:3} gives {a:1,b:3}.
            params.data?.let { data -> context.rawJsonData?.putAll(data) }
        }

        context.container = params.container
        context.indexPosition = params.indexPosition
        context.scrollPosition = params.scrollPosition
        context.parentDetailData = params.parentDetailData
        context.preloadViewData = params.preloadViewData

        context.dataDelegate = params.dataDelegate
        context.scrollDataDiffCallBack = params.scrollDataDiffCallBackDelegate
        context.scrollDelegate = params.scrollDelegate
        context.animationDelegate = params.animationDelegate
        context.hostMessage = params.message

        // Entries are added to the existing maps and never removed here. Pipelines registered by
        // earlier calls stay, and only equal keys are replaced.
        context.srcDataPipelines1.putAll(params.dataPipelines)
        context.srcDataPipelines2.putAll(params.dataPipelines2)
        context.srcDataPipelines3.putAll(params.dataPipelines3)
        context.srcDataPipelines4.putAll(params.dataPipelines4)
        context.srcDataPipelines5.putAll(params.dataPipelines5)
        context.srcActionDelegate = params.actionDelegate
        context.srcRouterDelegate = params.routerDelegate
        // The wrapper turns IContextParams back into GaiaX.Params for the host's typed delegate,
        // and it reads params.routerDelegate2 again on every call. When params has no such
        // delegate, srcRouterDelegate2 keeps whatever it held before.
        params.routerDelegate2?.let {
            context.srcRouterDelegate2 = object : IContextRouterDelegate2 {
                override fun onAction(targetView: View, targetViewId: String, targetPosition: Int, targetData: JSONObject, targetParams: IContextParams) {
                    params.routerDelegate2?.onAction(targetView, targetViewId, targetPosition, targetData, targetParams as GaiaX.Params)
                }
            }
        }
        params.routerDelegate3?.let {
            context.srcRouterDelegate3 = object : IContextRouterDelegate3 {
                override fun onAction(targetView: LightView, targetViewId: String, targetPosition: Int, targetData: JSONObject, targetParams: IContextParams) {
                    params.routerDelegate3?.onAction(targetView, targetViewId, targetPosition, targetData, targetParams as GaiaX.Params)
                }
            }
        }
        context.srcEventDelegate = params.eventDelegate
        context.srcTrackDelegate = params.trackDelegate
        context.srcTrackDelegate2 = params.trackDelegate2
        context.srcTrackDelegate3 = params.trackDelegate3

        // gridColumn is only overwritten when a grid config is supplied; otherwise the previous
        // column count stays.
        params.gridConfig?.let { context.gridColumn = it.column }

        // The template is looked up again on every update, using the current biz, id and the
        // force-local flag.
        context.templateData = GModuleData.getWithId(params.templateBiz, params.templateId, params.forceLocalTemplate)

        // On the first call for a context there are no previous params, so changed is left
        // untouched.
        if (oldParams != null) {
            if (params.forceCreate) {
                // forceCreate clears the whole GModuleData cache, not just this template, so the
                // second lookup has to load the template again.
                GModuleData.clearCache()
                context.templateData = GModuleData.getWithId(params.templateBiz, params.templateId, params.forceLocalTemplate)
            }

            // changed becomes true when forceCreate is set or the template id differs from the
            // previous params' id.
            context.changed = params.forceCreate || (params.templateId != oldParams.templateId) || context.templateId != params.templateId
        }
    }


    /**
     * Stamps the context's params onto each event, then calls every delegate whose required fields
     * are all present: action, router, router2, router3, and finally the event delegate. For
     * example, an event with view, viewId and data but no position reaches the action and router
     * delegates, while router2 and router3 are skipped.
     */
    class EventDispatcher(val context: GContext) : GaiaX.IEventDelegate {
        override fun onEvent(eventParams: EventParams) {
            // This overwrites any params the sender set, so router2 and router3 always receive the
            // context's current params.
            eventParams.params = context.params

            eventParams.data?.let {
                context.srcActionDelegate?.onAction(it)
            }

            eventParams.view?.let { view ->
                eventParams.viewId?.let { viewId ->
                    eventParams.data?.let { data ->
                        context.srcRouterDelegate?.onAction(view, viewId, data)
                    }
                }
            }

            // Router2 needs params, view, viewId, position and data all non-null.
            eventParams.params?.let { params ->
                eventParams.view?.let { view ->
                    eventParams.viewId?.let { viewId ->
                        eventParams.position?.let { position ->
                            eventParams.data?.let { data->
                                context.srcRouterDelegate2?.onAction(view, viewId, position, data, params)
                            }
                        }
                    }
                }
            }

            // Same as router2, but it uses lightView in place of view.
            eventParams.params?.let { params ->
                eventParams.lightView?.let { view ->
                    eventParams.viewId?.let { viewId ->
                        eventParams.position?.let { position ->
                            eventParams.data?.let { data->
                                context.srcRouterDelegate3?.onAction(view, viewId, position, data, params)
                            }
                        }
                    }
                }
            }

            // Called for every event, with params already filled in, whatever the earlier
            // delegates did.
            context.srcEventDelegate?.onEvent(eventParams)
        }
    }

    /**
     * More than one delegate may fire for a single call. The first needs view and data, the second
     * also needs viewId and position, and the third always gets the raw TrackParams.
     */
    class TrackDispatcher(val context: GContext) : GaiaX.ITrackDelegate3 {

        override fun onTrack(trackParams: TrackParams) {
            context.srcTrackDelegate?.let { trackDelegate ->
                trackParams.view?.let { view ->
                    trackParams.data?.let {
                        trackDelegate.onTrack(view, it)
                    }
                }
            }
            context.srcTrackDelegate2?.let { trackDelegate ->
                trackParams.view?.let { view ->
                    trackParams.viewId?.let { viewId ->
                        trackParams.position?.let { position ->
                            trackParams.data?.let { data ->
                                trackDelegate.onTrack(view, viewId, position, data)
                            }
                        }
                    }
                }
            }
            context.srcTrackDelegate3?.let { trackDelegate ->
                trackDelegate.onTrack(trackParams)
            }
        }

    }

    /**
     * Returns null unless view, viewId, data, extend and position are all non-null. Otherwise it
     * tries maps 1 to 5 in order, and within a map the first entry whose key matches
     * isRule(viewId, view) and returns non-null wins. For example, if a rule in map 1 matches but
     * returns null and a rule in map 2 returns X, the result is X and maps 3 to 5 are never
     * consulted.
     */
    class PipelineDispatcher(val context: GContext) : GaiaX.IDataPipeline5 {
        override fun process(pipelineParams: PipelineParams): Any? {
            pipelineParams.view.let { view ->
                pipelineParams.viewId.let { viewId ->
                    pipelineParams.data.let { data ->
                        pipelineParams.extend.let { extend ->
                            pipelineParams.position.let { position ->
                                if (view != null && viewId != null && data != null && extend != null && position != null) {
                                    // Shared by all five stages. A stage is only reached while
                                    // this is still null, so each stage starts from null.
                                    var filterData: Any? = null
                                    if (context.srcDataPipelines1.isNotEmpty()) {
                                        // The labelled run lets return@outside leave forEach
                                        // early. A plain return there would exit process itself.
                                        run outside@{
                                            context.srcDataPipelines1.forEach {
                                                if (it.key.isRule(viewId, view)) {
                                                    filterData = it.value.process(data)
                                                    if (filterData != null) {
                                                        return@outside
                                                    }
                                                }
                                            }
                                        }
                                        if (filterData != null) {
                                            return filterData
                                        }
                                    }
                                    // Map 2 entries also receive the view along with the data.
                                    if (context.srcDataPipelines2.isNotEmpty()) {
                                        run outside@{
                                            context.srcDataPipelines2.forEach {
                                                if (it.key.isRule(viewId, view)) {
                                                    filterData = it.value.process(view, data)
                                                    if (filterData != null) {
                                                        return@outside
                                                    }
                                                }
                                            }
                                        }
                                        if (filterData != null) {
                                            return filterData
                                        }
                                    }
                                    // Map 3 adds the extend object to the view and data.
                                    if (context.srcDataPipelines3.isNotEmpty()) {
                                        run outside@{
                                            context.srcDataPipelines3.forEach {
                                                if (it.key.isRule(viewId, view)) {
                                                    filterData = it.value.process(view, data, extend)
                                                    if (filterData != null) {
                                                        return@outside
                                                    }
                                                }
                                            }
                                        }
                                        if (filterData != null) {
                                            return filterData
                                        }
                                    }
                                    // Map 4 takes the position first, then view, data and extend.
                                    if (context.srcDataPipelines4.isNotEmpty()) {
                                        run outside@{
                                            context.srcDataPipelines4.forEach {
                                                if (it.key.isRule(viewId, view)) {
                                                    filterData = it.value.process(position, view, data, extend)
                                                    if (filterData != null) {
                                                        return@outside
                                                    }
                                                }
                                            }
                                        }
                                        if (filterData != null) {
                                            return filterData
                                        }
                                    }
                                    if (context.srcDataPipelines5.isNotEmpty()) {
                                        run outside@{
                                            context.srcDataPipelines5.forEach {
                                                if (it.key.isRule(viewId, view)) {
                                                    // The last stage hands the whole PipelineParams to
                                                    // the pipeline.
                                                    filterData = it.value.process(pipelineParams)
                                                    if (filterData != null) {
                                                        return@outside
                                                    }
                                                }
                                            }
                                        }
                                        if (filterData != null) {
                                            return filterData
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when a required field is missing or no matching rule produced a value.
            return null
        }

    }
}
