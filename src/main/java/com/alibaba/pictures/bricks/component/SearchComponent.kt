/*
 * Base class for search result list components. It installs its own loader and a request builder;
 * the builder fills in paging, keyword and pattern parameters and then hands them to the
 * subclass's createRequest. While the component is in the tree, a loading listener is registered
 * with the loader's loading view manager. When all pages are loaded, that listener appends a
 * no-more component to the page's last module, using node data from SearchBaseFragment.
 */
package com.alibaba.pictures.bricks.component

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.search.SearchBaseFragment
import com.velnotor.onearch.adapter.loader.v2.GenericComponentLoader
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.component.GenericComponent
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.loader.LoadingViewAdapter
import unnamed.IdGenerator2

/**
 * 搜索结果列表组件
 */
abstract class SearchComponent(
    val requestPatternName: String,
    val requestPatterVersion: String,
    context: IContext,
    config: Node,
) : GenericComponent<ComponentValue>(context, config) {

    /**
     * Replaces the loader and builder chosen by the superclass, so every page request of this
     * component goes through SearchRequestBuilder.
     */
    init {
        componentLoader = SearchComponentLoader(this)
        requestBuilder = SearchRequestBuilder()
    }

    /**
     * One listener instance per component, which is what lets the remove-then-add in onAdd keep it
     * registered only once.
     */
    private var searchLoadingListener: SearchLoadingListener = SearchLoadingListener()

    override fun onAdd() {
        super.onAdd()
        // 先移除再添加，避免重复添加
        componentLoader?.loadingViewManager?.apply {
            removeLoadingStateListener(searchLoadingListener)
            addLoadingStateListener(searchLoadingListener)
        }
    }

    override fun onRemove() {
        super.onRemove()
        componentLoader?.loadingViewManager?.apply {
            // Unregistered on removal so a detached component no longer reacts to the end of
            // loading.
            removeLoadingStateListener(searchLoadingListener)
        }
    }

    inner class SearchRequestBuilder : RequestBuilder {
        override fun build(config: Map<String, Any>): IRequest {
            val requestParams = HashMap<String, String>()
            requestParams["patternName"] = requestPatternName
            requestParams["patternVersion"] = requestPatterVersion

            val args: MutableMap<String, Any> = HashMap()
            // The page size is sent as the string "15", while pageNo below is stored as an Int.
            args["pageSize"] = 15.toString()
            config["index"]?.let {
                // A missing index leaves pageNo out; a non-Int value throws ClassCastException.
                args["pageNo"] = it as Int
            }
            // The keyword comes from the page bundle; if it is absent, no keyword argument is
            // sent.
            pageContext.bundle?.getString("keyword")?.let {
                args["keyword"] = it
            }

            val servicesRequestType: Long = 2
            // Module and component node ids are read from property data and are null when the key
            // is missing.
            val moduleNodeId = module.property.data?.get("nodeId") as String?
            val componentNodeId = property.data?.get("nodeId") as String?
            return createRequest(
                pageContext.activity,
                servicesRequestType,
                args,
                requestParams,
                moduleNodeId,
                componentNodeId,
            )
        }
    }

    inner class SearchComponentLoader(component: IComponent<ComponentValue>) :
        GenericComponentLoader(component)

    /**
     * 构造请求，子类实现
     */
    abstract fun createRequest(
        context: Context?,
        servicesRequestType: Long,
        args: MutableMap<String, Any>,
        requestParams: MutableMap<String, String>,
        moduleNodeId: String? = null,
        componentNodeId: String? = null,
    ): IRequest

    inner class SearchLoadingListener : LoadingViewAdapter() {

        /**
         * 在最后一个模块末尾添加没有更多组件
         */
        @Throws(Exception::class)
        fun addNoMoreComponent() {
            (pageContext.fragment as? SearchBaseFragment)?.let {
                // last() throws on an empty module list; the runCatching in onAllPageLoaded
                // absorbs that, and no footer is added.
                pageContext.fragment?.pageContainer?.currentModules?.last()?.apply {
                    val moduleValue = property
                    val noMoreNodeData = it.noMoreNodeData
                    val node = createNoMoreComponent(moduleValue, noMoreNodeData)
                    val config = Config(pageContext, type, node)
                    val component = createComponent(config)
                    component?.let {
                        // Inserting at components.size places the footer after all existing
                        // components of the last module.
                        addComponent(components.size, component, true)
                    }
                }
            }
        }

        /**
         * 加载完了
         */
        override fun onAllPageLoaded() {
            // Skipped when there is no loader. The work is posted to the UI thread because it
            // changes the component tree.
            if (componentLoader != null) {
                pageContext.runOnUIThread {
                    // Any exception from addNoMoreComponent is discarded, so a failure only means
                    // the footer is missing.
                    kotlin.runCatching {
                        addNoMoreComponent()
                    }
                }
            }
        }

        /**
         * 构造没有更多组件
         */
        private fun createNoMoreComponent(moduleValue: Node, nodeData: JSONObject): Node {
            // Builds a two-level node under the module: a level-2 parent and a level-3 child
            // holding the footer data. Both have type 3 and each gets a fresh id.
            val parent = Node()
            parent.id = IdGenerator2.nextId()
            parent.type = 3
            parent.level = 2
            parent.parent = moduleValue

            val children: MutableList<Node> = ArrayList()
            val child = Node()
            child.id = IdGenerator2.nextId()
            child.type = 3
            child.level = 3
            child.data = nodeData
            child.parent = parent
            children.add(child)
            parent.children = children

            return parent
        }
    }
}
