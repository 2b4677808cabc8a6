/*
 * Binds a grid item to its view by loading the component config once, applying recycler settings
 * until the responsive layout state changes, then attaching the component's inner adapter.
 */
package com.velnotor.onearch.adapter.component.grid

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.util.PageUtil
import com.youku.arch.v3.view.config.ComponentConfigBean
import com.youku.arch.v3.view.config.ComponentConfigManager

/**
 * 栅格组件 Presenter
 */
open class GenericGridPresenter(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    requestBuilder: String?
) : AbsPresenter<GenericItem<ItemValue>, GenericGridModel, GenericGridView>(
    mClassName,
    vClassName,
    view,
    eventHandler,
    requestBuilder
), GenericGridContract.Presenter {

    /**
     * Set by the first successful lookup; stays null, and the lookup is retried on each init, when
     * no config path or matching entry exists.
     */
    private var componentConfig: ComponentConfigBean.ComponentBean? = null

    // Recycler settings are applied once until the responsive layout state changes
    private var isInited = false

    override fun responsiveLayoutStateChanged(isResponsive: Boolean) {
        // Cleared so the next init reapplies recycler settings for the new layout state.
        isInited = false
        super.responsiveLayoutStateChanged(isResponsive)
    }

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        if (componentConfig == null) {
            item.pageContext.configManager?.getPathConfig(
                "component_config_file"
            )?.let { path ->
                val configs =
                    ComponentConfigManager.getInstance().getComponentConfigs(
                        item.pageContext.activity!!, path
                    )
                componentConfig = configs?.get(PageUtil.getItemType(item))
            }
        }
        val recyclerView = getView()
        if (!isInited) {
            // Null when the page has no fragment or that fragment has no list.
            val pool = item.pageContext.fragment?.recyclerView?.recycledViewPool
            recyclerView.initRecyclerSettings(
                pool, componentConfig?.layout?.params
            )
            isInited = true
        }
        // Runs on every init, so a rebound item always gets its own component's adapter.
        recyclerView.setAdapter(item.component.innerAdapter)
    }
}
