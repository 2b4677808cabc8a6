package com.velnotor.gaiax.container.render

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.util.PageUtil
import com.youku.arch.v3.view.config.ComponentConfigBean
import com.youku.arch.v3.view.config.ComponentConfigManager

/**
 * Presenter of a GaiaX card item: reads the item's component config (layout params) and gives
 * the card the width that measureWidth answers (a value of 0 or less keeps the layout's width).
 */
open class GenericGaiaxPresenter(
    mClassName: String,
    vClassName: String,
    private val renderView: View?,
    eventHandler: EventHandler,
    extra: String?
) : AbsPresenter<GenericItem<ItemValue>, Any, Any>(mClassName, vClassName, renderView, eventHandler, extra) {

    protected var componentConfig: ComponentConfigBean.ComponentBean? = null

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        val configFileType = item.pageContext.configManager?.getPathConfig("component_config_file")
        if (configFileType != null && renderView != null) {
            val configs = ComponentConfigManager.getInstance().getComponentConfigs(renderView.context, configFileType)
            componentConfig = configs?.get(PageUtil.getItemType(item))
        }
        val width = measureWidth(item)
        val params = renderView?.layoutParams
        if (width > 0 && params != null) {
            params.width = width
            renderView.layoutParams = params
        }
    }

    open fun measureWidth(item: IItem<ItemValue>): Int {
        return 0
    }
}
