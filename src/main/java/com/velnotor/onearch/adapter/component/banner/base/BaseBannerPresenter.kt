/*
 * Sets up a banner's view. On each init it tries to load a layout config for the item's component
 * type from the page's component config file. It then configures the view's recycler once and
 * binds the component's inner adapter.
 */
package com.velnotor.onearch.adapter.component.banner.base

import android.view.View

import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.view.config.ComponentConfigBean
import com.youku.arch.v3.view.config.ComponentConfigManager

open class BaseBannerPresenter(
    mClassName: String,
    vClassName: String,
    holderView: View?,
    eventHandler: EventHandler,
    key: String?
) : AbsPresenter<GenericItem<ItemValue>, BaseBannerModel, BaseBannerView>(
    mClassName,
    vClassName,
    holderView,
    eventHandler,
    key
), BaseBannerContract.Presenter {


    /**
     * Guards initRecyclerSettings so it runs only on the first init. Later inits only rebind the
     * adapter.
     */
    private var isInited = false
    /**
     * Stays null until a lookup finds an entry, so each init retries the lookup until then.
     */
    private var componentConfig: ComponentConfigBean.ComponentBean? = null

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        //read global componentConfig when view-instance not config it
        if (componentConfig == null) {
            item.pageContext.configManager?.run {
                // Skipped when the page has no config manager or no path for this key, leaving
                // componentConfig null.
                getPathConfig("component_config_file")?.let {
                    val componentConfigs =
                        ComponentConfigManager.getInstance().getComponentConfigs(
                            item.pageContext.activity!!, it
                        )
                    // types above 32768 keep the component type in the upper 16 bits
                    val type = if (item.type > 32768) item.type shr 16 else item.type
                    // For example, 327681 (0x50001) shifts to 5, while exactly 32768 is used
                    // unchanged.
                    componentConfig = componentConfigs?.get(type)
                }
            }
        }
        val view = getView()
        if (!isInited) {
            view.initRecyclerSettings(
                item.pageContext.fragment?.recyclerView?.recycledViewPool,
                componentConfig?.layout?.params
            )
            isInited = true
        }
        // Runs on every init, so a reused presenter binds the current item's component adapter.
        view.setAdapter(item.component.innerAdapter)
    }

    override fun onPageChanged(position: Int) {

    }
}
