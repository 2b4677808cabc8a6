/*
 * Binds a grid component's inner adapter to its BallGridView. init runs the base init first. It
 * then looks up and caches the component's layout config and configures the RecyclerView once
 * through initRecyclerSettings. Finally it swaps in the adapter, which happens on every call. The
 * isInited flag is shared by init and responsiveLayoutStateChanged, so a layout-state change makes
 * the next init configure the grid again.
 */
package com.alibaba.pictures.bricks.component.channel.icon

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.adapter.VBaseAdapter
import com.youku.arch.v3.core.ConfigManager
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.util.PageUtil
import com.youku.arch.v3.view.config.ComponentConfigBean
import com.youku.arch.v3.view.config.ComponentConfigManager
import unnamed.EventParamChecker

class BallGridPresenter(mClassName: String, vClassName: String, view: View?, eventHandler: EventHandler, styleList: String?) : AbsPresenter<GenericItem<ItemValue>, BallGridModel, BallGridView>(mClassName, vClassName, view, eventHandler, styleList), BallGridContract.Presenter {

    /**
     * Set by the first lookup that finds a config. Any null step leaves it null, so the lookup is
     * tried again on the next init.
     */
    private var componentConfig: ComponentConfigBean.ComponentBean? = null

    init {
        EventParamChecker.check(mClassName, "mClassName", vClassName, "vClassName", eventHandler, "eventHandler")
    }
    /**
     * Guards initRecyclerSettings, so repeated binds in the same layout state only swap the
     * adapter.
     */
    private var isInited = false
    override fun responsiveLayoutStateChanged(useLargeLayout: Boolean) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", this, useLargeLayout)
            return
        }
        // Cleared before the base call so that the next init redoes the grid settings for the new
        // layout state.
        isInited = false
        super.responsiveLayoutStateChanged(useLargeLayout)
    }

    override fun init(data: GenericItem<ItemValue>) {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", this, data)
            return
        }
        super<AbsPresenter>.init(data)
        val adapter: VBaseAdapter<*, *>? = data.component.innerAdapter
        if (componentConfig == null) {
            val configManager: ConfigManager? = data.pageContext.configManager
            if (configManager != null) {
                val path: String? = configManager.getPathConfig("component_config_file")
                if (path != null) {
                    // activity!! throws when the page context has no activity. The config list is
                    // indexed by the item type that PageUtil.getItemType returns.
                    componentConfig = ComponentConfigManager.getInstance().getComponentConfigs(data.pageContext.activity!!, path)?.get(PageUtil.getItemType(data))
                }
            }
        }
        // Upper bound for the column count. No adapter or no data gives 1. An empty list gives 0,
        // which BallGridView raises to 1.
        val columnCountSize =  adapter?.data?.size ?: 1

        val view: BallGridView = getView()
        if (!isInited) {
            view.initRecyclerSettings(
                data.pageContext.fragment?.recyclerView?.recycledViewPool,
                componentConfig?.layout?.params,
                columnCountSize
            )
            isInited = true
        }

        view.setAdapter(adapter)
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
