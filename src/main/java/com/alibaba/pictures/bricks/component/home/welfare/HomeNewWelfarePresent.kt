/*
 * Builds a horizontal list for a welfare item by finding a list adapter and binding it to the
 * view's RecyclerView. On init, the component config for the item's type is looked up only while
 * none has been found, and the RecyclerView is set up only once. The adapter comes from the item's
 * component if that component already has an inner adapter. Otherwise a new component is made from
 * the item's property and filled with one child per property child. `update` then sizes the grid
 * to the adapter's item count and swaps the adapter in.
 */
package com.alibaba.pictures.bricks.component.home.welfare

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.VBaseAdapter
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.component.GenericComponent
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.util.PageUtil
import com.youku.arch.v3.view.config.ComponentConfigBean
import com.youku.arch.v3.view.config.ComponentConfigManager
import com.youku.arch.v3.view.render.GenericRenderConfig
import unnamed.DebugConfig

class HomeNewWelfarePresent(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    extra: String?
) : AbsPresenter<GenericItem<ItemValue?>, HomeNewWelfareModel, HomeNewWelfareView>(mClassName, vClassName, view, eventHandler, extra) {
    /**
     * Set by each `init` and read by `update`. While it is null, `update` leaves the RecyclerView
     * untouched.
     */
    private var listAdapter: VBaseAdapter<IItem<ItemValue>, VBaseHolder<IItem<ItemValue>, GenericRenderConfig>>? = null
    /**
     * Stays true for the presenter's lifetime, so later `init` calls reuse the RecyclerView
     * settings and decoration added the first time.
     */
    private var isInited: Boolean = false

    private var componentConfig: ComponentConfigBean.ComponentBean? = null

    private fun update() {
        val view = view
        listAdapter?.run {
            with(view) {
                // The span count must be set before the swap so the new items are laid out in one
                // row sized to this adapter.
                setStyle(itemCount)
                // Passing false keeps the current item views instead of removing and recycling
                // them during the swap.
                recyclerView.swapAdapter(listAdapter, false)
            }
        }
    }

    override fun init(item: GenericItem<ItemValue?>) {
        // If there is no activity, no config path or no entry for this item type, the config stays
        // null. The lookup is then tried again on the next `init`.
        if (componentConfig == null) {
            item.pageContext.activity?.let { activity ->
                componentConfig = item?.pageContext?.configManager?.let {
                    it.getPathConfig("component_config_file")
                }?.let {
                    ComponentConfigManager.getInstance().getComponentConfigs(activity, it)
                }?.get(PageUtil.getItemType(item))
            }
        }

        val view = view

        // 初始化RecyclerView
        if (!isInited) {
            // When no component config was found, the layout params passed here are null.
            view.initRecyclerSettings(item.pageContext.fragment?.recyclerView?.recycledViewPool, componentConfig?.layout?.params)
            isInited = true
        }

        val adapter = item.run { component.run { adapter } }
        // Reuse path: the item's own component already owns an inner adapter, which only needs the
        // activity as its context.
        if (null != adapter?.innerAdapter) {
            item.run { component.pageContext.activity }?.let {
                item.component.adapter?.innerAdapter?.setContext(it)
            }
            listAdapter = item.run { component.adapter?.innerAdapter }
        } else {
            // Creation path: a component is built from the item's page context, type and property,
            // and its children are created from the property's child nodes.
            item.run {
                component.module.componentFactory?.create(
                    Config(
                        pageContext,
                        type,
                        property
                    )
                )
            }?.let {
                (it as GenericComponent).apply {
                    initProperties(item.property)
                    // Each child is appended after the children already added. A child whose
                    // creation throws is skipped in release builds and rethrown in debug builds.
                    property.children?.forEachIndexed { index, node ->
                        try {
                            createItem(Config(pageContext, node.type, node))?.run {
                                // Taking the current size as the index appends the child. For
                                // example, with two children already added, the new one goes in at
                                // position 2 and gets index 2.
                                val position = childItems.size
                                childItems.add(position, this)
                                setIndex(position)
                                onAdd()
                                childIndexUpdater.onChildAdded(this@apply)
                            }
                        } catch (e: Exception) {
                            if (DebugConfig.isDebug()) {
                                throw RuntimeException(e)
                            }
                        }
                    }
                    // The new component shares the item's module.
                    module = item.component.module

                    item.component.pageContext.activity?.let {
                        this.adapter?.innerAdapter?.setContext(it)
                    }
                    listAdapter = this.adapter?.innerAdapter
                }
            }
        }

        // Runs even when neither path produced an adapter, in which case it does nothing.
        update()
    }
}
