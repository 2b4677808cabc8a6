/*
 * Presenter that binds a generic horizontal component to its scrolling list. Each init first
 * offers the call to an ISurgeon hook; otherwise it looks up a per-item-type component config,
 * configures the view's RecyclerView once with that config's layout params and the page's view
 * pool, then swaps in the component's inner adapter.
 */
package com.velnotor.onearch.adapter.component.horizontal

import android.content.Context
import android.util.SparseArray
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.util.PageUtil
import com.youku.arch.v3.view.config.ComponentConfigBean
import com.youku.arch.v3.view.config.ComponentConfigManager

class GenericHorizontalPresenter(mClassName: String, vClassName: String, renderView: View?, eventHandler: EventHandler, sceneId: String?) : AbsPresenter<GenericItem<ItemValue>, GenericHorizontalModel, GenericHorizontalView>(mClassName, vClassName, renderView, eventHandler, sceneId), GenericHorizontalContract.Presenter {
    /**
     * Set after the first configuration so RecyclerView settings are applied once per presenter,
     * though init runs on every rebind.
     */
    private var isInited = false
    private var componentConfig: ComponentConfigBean.ComponentBean? = null

    override fun init(item: GenericItem<ItemValue>) {
        val surgeon: ISurgeon? = `$surgeonFlag`
        if (surgeon != null) {
            // A hook that supports key "1" gets this presenter and the item, and the normal init
            // is skipped.
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.`surgeon$dispatch`("1", arrayOf(this, item))
                return
            }
        }
        super.init(item)
        // With no config file path, componentConfig keeps whatever an earlier init stored.
        val configFileType = item.pageContext.configManager?.getPathConfig("component_config_file")
        if (configFileType != null) {
            val context: Context = view.recyclerView.context
            val configs: SparseArray<ComponentConfigBean.ComponentBean>? = ComponentConfigManager.getInstance().getComponentConfigs(context, configFileType)
            // Configs are keyed by item type; an unknown type yields null, so null settings are
            // passed below.
            componentConfig = configs?.get(PageUtil.getItemType(item))
        }
        val generateRenderView = view
        if (!isInited) {
            // Shares the page list's recycled view pool with the child list; null if no fragment
            // or list exists.
            val childRecycledPool: RecyclerView.RecycledViewPool? = item.pageContext.fragment?.recyclerView?.recycledViewPool
            val recyclerViewSettings = componentConfig?.layout?.params
            generateRenderView.initRecyclerSettings(childRecycledPool, recyclerViewSettings)
            isInited = true
        }
        val horizontalRecyclerView = generateRenderView.recyclerView
        val component = item.component
        // Passing false keeps existing child views instead of recycling them all when the adapter
        // is swapped.
        horizontalRecyclerView.swapAdapter(component.innerAdapter, false)
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
