/*
 * Builds the second-version scenic tab list straight from the presenter item's child nodes when
 * the item is initialised. It then binds that list, together with the page context, to the view.
 * Each child node is parsed with ScenicTabV2.formJson and filled with ScenicItems built from its
 * own children. Each tab is also tagged with the module and component node ids, and is kept only
 * if isValid accepts it.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.view.View

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicItem
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTabV2

import com.alibaba.fastjson.JSONArray
import com.alibaba.pictures.bricks.util.Tools
import com.velnotor.onearch.adapter.component.tab.base.BaseTabPresenter
import com.velnotor.onearch.adapter.widget.RichTitle
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.PageContext
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class ScenicVerticalTabPresentV2(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    extra: String?
) : BaseTabPresenter<GenericItem<ItemValue>, ScenicVerticalTabModelV2, ScenicVerticalTabViewV2>(
    mClassName,
    vClassName,
    view,
    eventHandler,
    extra
) {

    /**
     * Reused across init calls: it is cleared first, so the view receives the same list object
     * each time, holding only the latest tabs.
     */
    private val mTabList: ArrayList<ScenicTabV2> = ArrayList()

    override fun init(item: GenericItem<ItemValue>) {
        mTabList.clear()
        val reqFinishTime = view.presenter.item.pageContext.bundle?.getLong("REQ_FINISH_TIME") ?: -1L
        // Empty string when there is no bundle or the key is absent, so every item gets a non-null
        // viewId.
        val venueIdFromBundle = view.presenter.item.pageContext.bundle?.getString("venueId") ?: ""

        item.property?.children?.forEach {
            val tab = ScenicTabV2.formJson(it.data)
            if (tab != null) {
                val contentList = arrayListOf<ScenicItem>()
                tab.contentList = contentList
                it.children?.forEach { t ->
                    val scenicItem = Tools.jsonToBean(t.data, ScenicItem::class.java)
                    if (scenicItem != null) {
                        scenicItem.snapUpInfo?.reqFinishTime = reqFinishTime
                        scenicItem.viewId = venueIdFromBundle
                        contentList.add(scenicItem)
                    }
                }
                // Both ids come from the nodeId entry of the owning module's and component's
                // property data, and are null when that data is missing.
                tab.moduleId = item.component.module.property.data?.getString("nodeId")
                tab.componentId = item.component.property.data?.getString("nodeId")
            }
            // Filters out both a tab that formJson could not parse and one that fails its own
            // validity check.
            if (tab?.isValid() == true) {
                mTabList.add(tab)
            }
        }
        val pageContext = item.pageContext
        // The cast throws ClassCastException if the item's page context is not a PageContext.
        view.bind(mTabList, pageContext as PageContext)
    }

    override fun renderTabInView(
        childComponentTitles: List<RichTitle>, childComponentBtns: List<JSONArray?>,
        childComponentNodes: List<Node>
    ) {

    }
}
