/*
 * Sets up a component that installs its own loader and request builder when constructed. Each load
 * runs the base load and then attaches a loading listener, which shows a system-failure toast on
 * the UI thread when loading the next page fails. The request builder reads showId from the page
 * bundle and nodeId from both the module's and the component's property data, and hands them to
 * FilmDetailRequests. reload goes back through this same loader.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component

import com.velnotor.onearch.adapter.loader.v2.GenericComponentLoader
import com.taobao.movie.android.bricks.R
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.component.GenericComponent
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.loader.LoadingViewAdapter
import unnamed.FilmDetailRequests
import unnamed.ResourceUtils
import unnamed.ToastHelper2

open class FilmDetailComponent(context: IContext, config: Node) : GenericComponent<ComponentValue>(context, config) {
    private var filmDetailComponentLoadingListener:FilmDetailComponentLoadingListener ? = null
    init {
        setComponentLoader(FilmDetailComponentLoader(this))
        setRequestBuilder(FilmDetailComponentRequestBuilder())
        filmDetailComponentLoadingListener = FilmDetailComponentLoadingListener()
    }

     inner class FilmDetailComponentLoader  constructor(iComponent: IComponent<ComponentValue>) : GenericComponentLoader(iComponent) {
        override fun load(map: Map<String, Any?>) {
            super.load(map)
            filmDetailComponentLoadingListener?.let {
                // Removing before adding keeps repeated loads, such as each reload call, from
                // stacking up copies of the same listener.
                loadingViewManager.removeLoadingStateListener(it)

                // 添加加载状态的监听
                loadingViewManager.addLoadingStateListener(it)
            }

        }
    }
    inner class FilmDetailComponentRequestBuilder : RequestBuilder {
        override fun build(map: Map<String, Any>): IRequest {
            // Passed along empty as the string-map argument.
            val hashMap = HashMap<String, String>()
            val requestParams = HashMap<String, Any>()
            val bundle = getPageContext().bundle
            // showId is added only when both the bundle and the key exist; otherwise requestParams
            // stays empty.
            if (bundle != null) {
                val showId = bundle["showId"]
                if (showId != null) {
                    requestParams["showId"] = showId
                }
            }
            val data = getModule().property.data
            // A missing data map or key gives null here, but a value that is not a String makes
            // the cast throw.
            val moduleNodeId = data?.get("nodeId") as String?
            val data1 = property.data
            val componentNodeId = data1?.get("nodeId") as String?
            return FilmDetailRequests.instance.buildRequest(2L, requestParams, hashMap, moduleNodeId, componentNodeId)
        }
    }

    inner class FilmDetailComponentLoadingListener : LoadingViewAdapter() {
        override fun onLoadNextFailure(errorMsg: String?) {
            pageContext.runOnUIThread {
                ToastHelper2.showToast(
                    0, ResourceUtils.getString(R.string.error_system_failure), false
                )
            }
        }
    }

    /**
     * 重新加载组件数据
     */
    fun reload() {
        // Runs through the same component loader as any other load, so the loading listener is
        // attached again.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["index"] = 1
        componentLoader?.load(params)
    }
}
