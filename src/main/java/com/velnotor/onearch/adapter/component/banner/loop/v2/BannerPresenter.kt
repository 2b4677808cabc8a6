/*
 * Runs a looping banner component. On init it looks up this item type's layout params in the
 * page's component config file, hands them to the view once, and then binds the component's inner
 * adapter. Window attach and detach messages go to the view before the base handling. When the
 * view reports a newly selected page, a selected-changed event is dispatched through that child's
 * page context.
 */
package com.velnotor.onearch.adapter.component.banner.loop.v2

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.EventDispatcher
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.PageContext
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.util.PageUtil
import com.youku.arch.v3.view.config.ComponentConfigBean
import com.youku.arch.v3.view.config.ComponentConfigManager

open class BannerPresenter(mClassName: String, vClassName: String, view: View?, handler: EventHandler, extra: String?) : AbsPresenter<GenericItem<ItemValue?>, BannerModel?, BannerView>(mClassName, vClassName, view, handler, extra), BannerContract.Presenter {

    override fun onMessage(type: String, map: Map<String, Any?>?): Boolean {
        if("onViewAttachedToWindow" == type){
            // The page context is cast softly, so the view gets null when the context is not a
            // PageContext.
            this.view.onViewAttachedToWindow(item.pageContext as? PageContext)
        }else if("onViewDetachedFromWindow" == type){
            this.view.onViewDetachedFromWindow(item.pageContext as? PageContext)
        }
        return super.onMessage(type, map)
    }

    override fun onPageChanged(oldPosition: Int, children: MutableList<out IItem<ItemValue?>>) {
        // BannerView passes the real, unlooped index of the newly selected page here, despite the
        // parameter name. With -1, or an index at or past the end of the children list, no event
        // is dispatched.
        if (oldPosition != -1 && children.size > oldPosition) {
            val item = children[oldPosition]
            val eventDispatcher: EventDispatcher? = item.pageContext.eventDispatcher
            // The event goes out with the selected child as its target and an empty argument map.
            eventDispatcher?.dispatchEvent(item, "EventBus://function/notification/on_banner_selected_changed", LinkedHashMap<String, Any>())
        }
    }

    private var componentConfig: ComponentConfigBean.ComponentBean? = null
    override fun init(item: GenericItem<ItemValue?>) {
        super.init(item)
        view.init(item)

        // The lookup repeats only while componentConfig is still null. A lookup that found
        // nothing, because there was no activity, no path or no entry for the type, is tried again
        // on the next init. A config that was found is kept for the life of this presenter.
        if (componentConfig == null) {
            val activity = item.pageContext.activity
            if (activity != null) {
                val configPath = item.pageContext.configManager?.getPathConfig("component_config_file")

                if (configPath != null) {
                    componentConfig = ComponentConfigManager.getInstance()
                        .getComponentConfigs(activity, configPath)
                        ?.get(PageUtil.getItemType(item))
                }
            }
        }

        // initBannerSetting registers a new page-change callback each time it runs. This flag
        // limits setup to the first init, so repeated init calls do not stack callbacks or reset
        // the indicator style.
        if(!isInited)
        {
            view.initBannerSetting(componentConfig?.layout?.params)
            isInited = true
        }

        // The adapter is set again on every init, so a rebind also resizes the indicator and picks
        // the pager or snap mode for the current data count.
        view.setAdapter(item.component.innerAdapter)
    }

    private var isInited = false

    override fun onPageChanged(oldPosition: Int) {
    }

    override fun responsiveScreenChanged(): Boolean {
        return true
    }
}
