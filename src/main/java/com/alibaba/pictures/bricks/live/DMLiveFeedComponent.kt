/*
 * Builds a paged live feed component. The init block installs three pieces: a loader that
 * preprocesses each item node, a request builder that asks for 15 entries per page, and a listener
 * that reacts when paging fails or runs out. onAdd attaches that one listener instance to the
 * loader's loading view manager, and onRemove detaches it. createItem copies a titlelabel value
 * from the component's tab tracking args into each new item's tracking args. The listener's
 * callbacks switch to the UI thread before they touch the fragment.
 */
package com.alibaba.pictures.bricks.live

import android.text.TextUtils
import com.velnotor.onearch.adapter.loader.v2.GenericComponentLoader
import com.velnotor.onearch.adapter.state.StateViewManager
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.component.GenericComponent
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.loader.LoadingViewAdapter
import unnamed.ItemNodePreprocessor
import unnamed.MecRequestFactory

class DMLiveFeedComponent(val context: IContext, config: Node) :
    GenericComponent<ComponentValue>(context, config) {

    /**
     * Created once in init and kept for the component's whole life, so onAdd and onRemove add and
     * remove the very same object.
     */
    private var feedLoadingListener: FeedLoadingListener

    init {
        // Assigned in init so the custom loader and request builder are in place before any page
        // loads; both are inner classes and hold a reference to this component.
        componentLoader = FeedComponentLoader(this)
        requestBuilder = FeedRequestBuilder()
        feedLoadingListener = FeedLoadingListener()
    }

    override fun onAdd() {
        super.onAdd()
        componentLoader?.let {
            val loadingViewManager = it.loadingViewManager
            // When the loader has no loading view manager, the listener is not registered here,
            // and its toasts and load-more switch-off never fire.
            if (loadingViewManager != null) {
                // 避免重复添加
                loadingViewManager.removeLoadingStateListener(feedLoadingListener)
                loadingViewManager.addLoadingStateListener(feedLoadingListener)
            }
        }
    }

    override fun onRemove() {
        super.onRemove()
        val feedLoadingListener = this.feedLoadingListener
        componentLoader?.let {
            val loadingViewManager = it.loadingViewManager
            if (loadingViewManager != null) {
                loadingViewManager.removeLoadingStateListener(feedLoadingListener)
            }
        }
    }

    override fun createItem(config: Config<Node>): IItem<ItemValue>? {
        // Returns null when there is no item factory or it yields nothing; otherwise the item is
        // bound to this component before the component data is read through it.
        val item = itemFactory?.create(config)
        item?.let {
            it.setComponent(this)
            it.initProperties(config.data)
            val componentData = it.component.property.data
            // Follows the path action.tab.trackInfo.args in the component data; if any level is
            // missing the result is null and no copy happens.
            val actionData =
                componentData?.getJSONObject("action")?.getJSONObject("tab")?.getJSONObject("trackInfo")
                    ?.getJSONObject("args")
            val token = actionData?.getString("titlelabel")
            // A null or empty titlelabel leaves the item untouched. Example: tab args with
            // titlelabel "A" put "A" into the item's action.item.trackInfo.args, replacing any
            // value already there; if the item lacks that path, nothing is written.
            if (!TextUtils.isEmpty(token)) {
                // Reads the item's own node data rather than its initialized properties.
                val itemData =
                    (it as GenericItem<*>).node?.data?.getJSONObject("action")
                        ?.getJSONObject("item")?.getJSONObject("trackInfo")
                        ?.getJSONObject("args")
                itemData?.put("titlelabel", token)
            }
        }
        return item
    }

    inner class FeedComponentLoader(component: IComponent<ComponentValue>) : GenericComponentLoader(component) {
        override fun handleItemNode(itemIterator: MutableListIterator<Node>, itemNode: Node) {
            // Every item node is preprocessed before the base loader handles it, so the base logic
            // sees the modified node.
            ItemNodePreprocessor.instance.process(itemNode)
            super.handleItemNode(itemIterator, itemNode)
        }
    }

    inner class FeedRequestBuilder : RequestBuilder {
        override fun build(config: Map<String, *>): IRequest {
            // Headers and params are rebuilt on each call, so no state carries over between page
            // requests.
            val requestHeaders: HashMap<String, String> = HashMap()
            requestHeaders["patternName"] = "live"
            requestHeaders["patternVersion"] = "4.0"
            val requestParams: HashMap<String, Any> = HashMap()
            requestParams["pageSize"] = 15
            // The index becomes pageNo and must be an Int, or the cast throws; with no index, no
            // pageNo is sent. Example: index 3 gives pageSize 15 and pageNo 3.
            config["index"]?.let { pageNo -> requestParams["pageNo"] = pageNo as Int }
            // moduleId and componentId are the nodeId values of the parent module's data and this
            // component's data, and are null when missing.
            val moduleId = this@DMLiveFeedComponent.module.property.data?.get("nodeId") as String?
            val componentId = this@DMLiveFeedComponent.property.data?.get("nodeId") as String?
            return MecRequestFactory.instance.buildGetRequest(
                this@DMLiveFeedComponent.pageContext.activity,
                2.toLong(),
                requestParams,
                requestHeaders,
                moduleId,
                componentId
            )
        }
    }

    inner class FeedLoadingListener : LoadingViewAdapter() {

        override fun onLoadNextFailure(err: String?) {
            // Shows the toast only if the page fragment implements IStateFeature; otherwise the
            // failure passes silently.
            this@DMLiveFeedComponent.pageContext.runOnUIThread {
                val iFragment = this@DMLiveFeedComponent.pageContext.fragment
                val stateFeature =
                    if (iFragment is StateViewManager.IStateFeature<*, *>) iFragment as StateViewManager.IStateFeature<*, *> else null
                stateFeature?.showToast("小二很忙，系统很累，稍后再试吧")
            }
        }

        override fun onAllPageLoaded() {
            // Does nothing without a component loader. The toast needs a loading page of 2 or
            // more: ending on page 1 stays quiet, while ending on page 3 shows it. Load-more is
            // turned off in both cases.
            componentLoader?.let { feedLoader ->
                this@DMLiveFeedComponent.pageContext.runOnUIThread {
                    if (feedLoader.getLoadingPage() >= 2) {
                        val iFragment = this@DMLiveFeedComponent.pageContext.fragment
                        val stateFeature =
                            if (iFragment is StateViewManager.IStateFeature<*, *>) iFragment as StateViewManager.IStateFeature<*, *> else null
                        stateFeature?.showToast("都被你看光啦，过会儿再来吧~")
                    }
                    this@DMLiveFeedComponent.pageContext.fragment?.refreshLayout?.setEnableLoadMore(
                        false
                    )
                }
            }
        }

    }

}
