/*
 * Builds a paged list component for a live page that loads its items through its own loader and
 * request builder, and appends a trailing "more" item while pages remain. The init block installs
 * both, so every load or reload goes through them. The request builder picks the page index from
 * the component's nextPage data. The loader turns the loaded node's children into items, adds the
 * more item, and pushes the list to the adapter. A loading-state listener, registered in onAdd and
 * removed in onRemove, shows toasts and turns off load-more once every page has loaded.
 */
package com.alibaba.pictures.bricks.live

import com.alibaba.fastjson.JSONObject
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
import unnamed.MecRequestFactory

class DMLiveWishComponent(context: IContext, config: Node): GenericComponent<ComponentValue>(context, config) {
    private val context: IContext = context
    private var wishComponentLoadingListener: WishComponentLoadingListener

    init {
        setComponentLoader(WishComponentLoader(this))
        setRequestBuilder(WishComponentRequestBuilder())
        wishComponentLoadingListener = WishComponentLoadingListener()
    }

    /**
     * Returns true unless hasNext is explicitly false; missing data, a missing key or a read error
     * all count as more pages remaining.
     */
    private fun hasNextPage(): Boolean {
        try {
            return property.data?.getBoolean("hasNext") ?: true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun createItems() {
        super.createItems()
        // The more item is only appended after at least one real child, so an empty list stays
        // empty.
        if (hasNextPage() && childItems.size > 0) {
            val moreItem = createMoreItem()
            if (moreItem != null) {
                addItem(childItems.size, moreItem)
            }
        }
    }

    /**
     * Returns null if building the node or the item throws, and callers then skip the more item.
     */
    fun createMoreItem(): IItem<ItemValue>? {
        try {
            val moreNode = Node()
            moreNode.level = 3
            moreNode.type = 7678
            moreNode.data = JSONObject().apply {
                put("title", "换一批")
                put("parentType", type)
            }
            val config = Config(pageContext, 7678, moreNode)
            return createItem(config)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getContext(): IContext {
        return context
    }

    inner class WishComponentRequestBuilder: RequestBuilder {
        override fun build(config: Map<String, Any?>): IRequest {
            val map: MutableMap<String, String> = mutableMapOf()
            map["patternName"] = "live"
            map["patternVersion"] = "4.0"
            val parameters: MutableMap<String, Any?> = mutableMapOf()
            property.data?.let {
                // Only set when the component has data: a missing nextPage falls back to the Int
                // 1, while a present one is sent as its string.
                parameters["pageIndex"] = it.getString("nextPage") ?: 1
            }
            // nodeId comes from the parent module's data, and nodeKey from this component's own
            // data under the same key.
            val nodeId = module.property.data?.get("nodeId") as String?
            val nodeKey = property.data?.get("nodeId") as String?
            return MecRequestFactory.Companion.buildGetRequest(pageContext.activity, 2L, parameters, map, nodeId, nodeKey)
        }
    }

    inner class WishComponentLoader(component: IComponent<ComponentValue>): GenericComponentLoader(component) {
        override fun createItems(node: Node, pageMax: Int) {
            try {
                // Refreshes this component's properties from the loaded node before its children
                // are read.
                this@DMLiveWishComponent.initProperties(node)
                val itemValues: MutableList<IItem<ItemValue>?> = mutableListOf()
                val component = this@DMLiveWishComponent
                component.property.children?.forEachIndexed { index, child ->
                    val item = component.createItem(Config(component.pageContext, child.type, child))
                    if (item != null) {
                        itemValues.add(item)
                        // The index is the child's position in the node, so children whose item
                        // could not be created leave gaps.
                        item.setIndex(index)
                        item.onAdd()
                    }
                }
                // Same rule as createItems: the more item only follows at least one real child.
                if (hasNextPage() && itemValues.size > 0) {
                    val moreItem = createMoreItem()
                    if (moreItem != null) {
                        itemValues.add(moreItem)
                    }
                }
                getInnerAdapter()?.data = itemValues as List<IItem<ItemValue>>?

                adapter?.data?.let {
                    //用普通条目替换掉第一个条目
                    val oldItem = GenericItem<ItemValue>((host as IComponent<*>).pageContext, it[0].property)
                    // Copies the old first item's property and component, so only the item's class
                    // changes.
                    oldItem.initProperties(it[0].property)
                    oldItem.component = it[0].component
                    it[0] = oldItem
                    (host as IComponent<*>).pageContext.runOnUIThread {
                        adapter?.notifyDataSetChanged()
                    }
                    // The loading state is reset as soon as the refresh is posted, without waiting
                    // for it to run.
                    setLoadingState(0)
                }
            } catch (e: Exception) {
                (host as GenericComponent<ComponentValue>).childItems = mutableListOf()
                // Any failure above leaves the component and its adapter with empty lists rather
                // than partial ones.
                adapter?.data = mutableListOf()
            }
        }
    }

    inner class WishComponentLoadingListener: LoadingViewAdapter() {
        override fun onAllPageLoaded() {
            componentLoader?.run {
                pageContext.runOnUIThread {
                    // loadingPage of 2 or more means a page past the first was loaded, so a
                    // single-page list gets no toast; load-more is disabled either way.
                    if (loadingPage >= 2) {
                        ((pageContext.fragment as? StateViewManager.IStateFeature))?.showToast("都被你看光啦，过会儿再来吧~")
                    }
                    pageContext.fragment?.refreshLayout?.setEnableLoadMore(false)
                }
            }
        }

        override fun onLoadNextFailure(reason: String?) {
            pageContext.runOnUIThread {
                ((pageContext.fragment as? StateViewManager.IStateFeature))?.showToast("小二很忙，系统很累，稍后再试吧")
            }
        }
    }

    fun reload() {
        // The reload goes through the loader and request builder installed in init.
        componentLoader?.reload()
    }

    override fun onAdd() {
        super.onAdd()
        componentLoader?.loadingViewManager?.let {
            // Removing before adding keeps one registration even if onAdd runs more than once.
            it.removeLoadingStateListener(wishComponentLoadingListener)
            it.addLoadingStateListener(wishComponentLoadingListener)
        }
    }

    override fun onRemove() {
        super.onRemove()
        val listener = wishComponentLoadingListener
        // Unregisters the same listener instance that onAdd added.
        componentLoader?.loadingViewManager?.removeLoadingStateListener(listener)
    }
}
