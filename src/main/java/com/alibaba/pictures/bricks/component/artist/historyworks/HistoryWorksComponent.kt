/*
 * Runs a paged list of an artist's history works that loads further pages for two independent
 * kinds, projects and films, as long as the component data flags `hasMoreProject` or `hasMoreFilm`
 * are true. `HistoryWorksLoadBuilder` turns each load into a GET request through
 * `MecRequestFactory`, keeping one page counter per kind. `HistoryWorksComponentLoader` parses the
 * response, inserts the new rows and shows or hides a loading dialog on a `BaseFragment`. A
 * load-more row of type 7959 is kept as the last item while either flag is set.
 * `HistoryWorksLoadingListener` is registered in `onAdd` and removed in `onRemove`, and shows
 * toasts when everything is loaded or a next page fails.
 */
package com.alibaba.pictures.bricks.component.artist.historyworks

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.loader.v2.GenericComponentLoader
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.component.GenericComponent
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.loader.LoadingViewAdapter
import unnamed.IdGenerator2
import unnamed.MecRequestFactory

class HistoryWorksComponent(context: IContext, config: Node) :
    GenericComponent<ComponentValue>(context, config) {

    /**
     * One instance is kept for the component's lifetime so that `onRemove` unregisters the same
     * object that `onAdd` registered.
     */
    private var historyWorksLoadingListener: HistoryWorksLoadingListener

    init {
        componentLoader = HistoryWorksComponentLoader(this)
        requestBuilder = HistoryWorksLoadBuilder(this)
        historyWorksLoadingListener = HistoryWorksLoadingListener()
    }

    val context: IContext = context

    /**
     * Builds the load-more row of type 7959. It shares the component's data object, so the row
     * sees the same `hasMoreProject`/`hasMoreFilm` flags.
     */
    private fun createLoadMoreNode() = Node().apply {
        id = IdGenerator2.nextId()
        level = 3
        type = 7959
        parent =  property
        data = property.data
    }

    /**
     * Appends the load-more row only when more pages exist and the last child is not already of
     * type 7959. This keeps repeated calls from adding a second row.
     */
    override fun createItems() {
        super.createItems()
        val hasMoreProject = property.data?.getBoolean("hasMoreProject") == true
        val hasMoreFilm = property.data?.getBoolean("hasMoreFilm") == true
        if ((hasMoreProject || hasMoreFilm) && property.children?.lastOrNull()?.type != 7959) {
            createItem(Config(this.pageContext, 7959, createLoadMoreNode()))?.let {
                addItem(childCount, it)
            }
        }
    }

    /**
     * Returns false when data is missing or neither flag is true.
     */
    override fun hasNext(): Boolean {
        val hasMoreProject = property.data?.getBoolean("hasMoreProject") == true
        val hasMoreFilm = property.data?.getBoolean("hasMoreFilm") == true
        return if (hasMoreProject || hasMoreFilm) true else false
    }

    /**
     * Removing before adding keeps the listener from being registered twice if `onAdd` runs again
     * without `onRemove`.
     */
    override fun onAdd() {
        super.onAdd()
        with(componentLoader?.loadingViewManager) {
            this?.removeLoadingStateListener(historyWorksLoadingListener)
            this?.addLoadingStateListener(historyWorksLoadingListener)
        }
    }

    override fun onRemove() {
        super.onRemove()
        val listener = historyWorksLoadingListener
        componentLoader?.loadingViewManager?.removeLoadingStateListener(listener)
    }

    inner class HistoryWorksComponentLoader(component: IComponent<ComponentValue>) :
        GenericComponentLoader(component) {

        /**
         * The response is nested: root → first child → first grandchild. If that grandchild's data
         * has either flag set, a load-more node is appended to its children. Any null or empty
         * level leaves the parsed node unchanged.
         */
        override fun parseNode(response: JSONObject): Node? {
            val nodeInMec = super.parseNode(response)
            (nodeInMec?.children?.takeIf { it.isNotEmpty() })?.let {
                it.first()?.children?.takeIf { it.isNotEmpty() }?.let { nodes ->
                    nodes.first()?.let { firstNode ->
                        val hasMoreProject = firstNode.data?.getBoolean("hasMoreProject") == true
                        val hasMoreFilm = firstNode.data?.getBoolean("hasMoreFilm") == true
                        if (hasMoreProject || hasMoreFilm) {
                            firstNode.children?.add(createLoadMoreNode())
                        }
                    }
                }

            }
            return nodeInMec
        }

        override fun handleLoadSuccess(response: IResponse, loadoAction: Int) {
            // When the last item is the trailing load-more row that createItems appends while more
            // pages exist, it is dropped before the new page is merged so that createItems can
            // re-add it after the new rows.
            items.lastOrNull()?.takeIf { it.type == 7959 }?.let { removeItem(it, true) }
            // After the base class merges the page, the loading dialog is dismissed on the UI
            // thread.
            super.handleLoadSuccess(response, loadoAction)
            pageContext
                .runOnUIThread {
                    run {
                        val fragment = pageContext.fragment
                        if (fragment is BaseFragment) {
                            fragment.hideLoadingDialog(pageContext.activity)
                        }
                    }
                }
        }

        /**
         * A failed load also dismisses the dialog, so it never stays open after an error.
         */
        override fun handleLoadFailure(response: IResponse) {
            super.handleLoadFailure(response)
            pageContext
                .runOnUIThread {
                    run {
                        val fragment = pageContext.fragment
                        if (fragment is BaseFragment) {
                            fragment.hideLoadingDialog(pageContext.activity)
                        }
                    }
                }
        }

        override fun createItems(node: Node, loadoAction: Int) {
            val host1 = host as GenericComponent<*>
            // A response of another type, or a component with no adapter yet, is reported as a
            // failure. It counts as a first-page failure when `loadingPage` is 1 and a next-page
            // failure otherwise. `loadingState` is then set to 2.
            if (node.type != host1.type || host1.innerAdapter == null) {
                host1.pageContext.runOnUIThread {
                    if (this.loadingPage == 1) {
                        this.loadingViewManager.onFailure(null)
                    } else {
                        this.loadingViewManager.onLoadNextFailure(null)
                    }
                    this.loadingState = 2
                }
                return
            }
            // The adapter count is read before `initProperties` and `createItems` change the
            // children, so it marks where the new rows start. For example, 10 before and
            // `childCount` 16 after gives `notifyItemRangeInserted(10, 6)`.
            val dataCount = host1.innerAdapter!!.dataCount
            host1.initProperties(node)
            // An empty page ends paging. The listener turns this into a toast only from page 2 on.
            if (node.children == null || node.children!!.isEmpty()) {
                host1.pageContext.runOnUIThreadLocked {
                    this.loadingViewManager.onAllPageLoaded()
                }
            } else {
                host1.pageContext.runOnUIThreadLocked {
                    host1.createItems()
                    host1.innerAdapter?.notifyItemRangeInserted(dataCount, host1.childCount - dataCount)
                    this.loadingViewManager.onLoadNextSuccess()
                }
            }
        }

        /**
         * The loading dialog is shown only for a first-page load (`index` 1) with a live activity.
         * The request itself is always started.
         */
        override fun load(config: Map<String, Any>) {
            pageContext.runOnUIThread {
                run {
                    val activity: Activity? = pageContext.activity
                    if (activity != null && config["index"] == 1) {
                        val fragment = pageContext.fragment
                        if (fragment is BaseFragment) {
                            fragment.showLoadingDialog(activity)
                        }
                    }
                }
            }
            super.load(config)

        }
    }
    inner class HistoryWorksLoadBuilder(component: HistoryWorksComponent) : RequestBuilder {
        /**
         * Counters are pre-incremented in `build`, so the first request after a reset sends page
         * 1.
         */
        private var historyProjectPageIndex = 0
        private var historyFilmPageIndex = 0

        val component: HistoryWorksComponent = component

        override fun build(config: Map<String, Any>): IRequest {
            // `index` 1 means a fresh load, so both counters restart.
            if (config["index"] == 1) {
                historyProjectPageIndex = 0
                historyFilmPageIndex = 0
            }
            val apiProperty: MutableMap<String, String> = mutableMapOf<String, String>()
            val params: MutableMap<String, Any> = mutableMapOf<String, Any>()
            apiProperty["patternName"] = "app_artiste_home"
            apiProperty["patternVersion"] = "1.1"
            val component = component

            // A counter advances and is sent only for a kind that still has more. For example,
            // `hasMoreProject` true and `hasMoreFilm` false sends only `historyProjectPageIndex=1`
            // on the first call. The film counter stays at 0.
            val hasMoreProject = component.property.data?.getBoolean("hasMoreProject") == true
            val hasMoreFilm = component.property.data?.getBoolean("hasMoreFilm") == true
            if (hasMoreProject) {
                params["historyProjectPageIndex"] = ++historyProjectPageIndex
            }
            if (hasMoreFilm) {
                params["historyFilmPageIndex"] = ++historyFilmPageIndex
            }

            params["comboConfigRule"] = "true"
            // Each artist id from the page bundle is added only when it is present and non-empty.
            pageContext.bundle?.let {
                val comboArtisteId: String? = it.getString("comboArtisteId")
                if (!comboArtisteId.isNullOrEmpty()) {
                    params["comboArtisteId"] = comboArtisteId
                }
                val filmArtisteId: String? = it.getString("filmArtisteId")
                if (!filmArtisteId.isNullOrEmpty()) {
                    params["filmArtisteId"] = filmArtisteId
                }
            }
            // `nodeId` comes from the module's data, while `moduleNodeId` comes from this
            // component's data. A non-String value under `nodeId` would throw a
            // `ClassCastException` from the cast.
            val nodeId = this@HistoryWorksComponent.module.property.data?.get("nodeId") as String?

            val moduleNodeId = this@HistoryWorksComponent.property.data?.get("nodeId") as String?

            return MecRequestFactory
                .buildGetRequest(
                    this@HistoryWorksComponent.pageContext.activity,
                    2L,
                    params,
                    apiProperty,
                    nodeId,
                    moduleNodeId
                )

        }

    }

    /**
     * Reloads from the first page. Through `index` 1 this resets both page counters and shows the
     * loading dialog.
     */
    fun refresh() {
        val loadParams = mutableMapOf<String, Any>().apply {
            put("index", 1)
        }
        componentLoader?.load(loadParams)
    }

    inner class HistoryWorksLoadingListener : LoadingViewAdapter() {
        override fun onAllPageLoaded() {
            componentLoader?.let {
                pageContext.runOnUIThread {
                    // The toast appears only when paging ran past the first page, so an empty
                    // first page shows nothing.
                    if (it.loadingPage >= 2) {
                        BricksToastUtil.showToast("都被你看光啦，过会儿再来吧~")
                    }
                }
            }
        }

        /**
         * Every next-page failure shows a toast on the UI thread. The failure message argument is
         * ignored.
         */
        override fun onLoadNextFailure(s: String?) {
            pageContext.runOnUIThread {
                BricksToastUtil.showToast("小二很忙，系统很累，稍后再试吧")
            }
        }

    }

}
