/*
 * Turns the child components of a tab container into ScenicTab objects and hands the whole list to
 * the view in one bind call. The title and node at the same index form one tab: the title gives
 * the name, and each child of the node is parsed into a ScenicItem. Each parsed item is stamped
 * with the request-finish time and the venue id read from the page bundle.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.view.View

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicItem
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTab

import com.alibaba.fastjson.JSONArray
import com.alibaba.pictures.bricks.util.Tools
import com.velnotor.onearch.adapter.component.tab.base.BaseTabPresenter
import com.velnotor.onearch.adapter.widget.RichTitle
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class ScenicVerticalTabPresent(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    extra: String?
) : BaseTabPresenter<GenericItem<ItemValue>, ScenicVerticalTabModel, ScenicVerticalTabView>(
    mClassName, vClassName, view,
    eventHandler, extra
) {

    override fun renderTabInView(
        childComponentTitles: List<RichTitle>, childComponentBtns: List<JSONArray?>,
        childComponentNodes: List<Node>
    ) {
        val tabList = arrayListOf<ScenicTab>()
        val size = childComponentTitles.size
        // Falls back to -1 only when there is no bundle; if a bundle exists but lacks the key,
        // Android's getLong returns 0 instead.
        val reqFinishTime =
            view.presenter.item.pageContext.bundle?.getLong("REQ_FINISH_TIME") ?: -1L;
        val venueIdFromBundle =
            view.presenter.item.pageContext.bundle?.getString("venueId") ?: ""

        // Nodes are read by the title's index, so childComponentNodes must hold at least as many
        // entries as childComponentTitles.
        for (i in 0..<size) {
            val richTitle = childComponentTitles[i]
            val node = childComponentNodes[i]
            val tab = ScenicTab()
            tab.tabName = richTitle.text
            val contentList = arrayListOf<ScenicItem>()
            tab.contentList = contentList
            node.children?.forEach {
                val scenicItem = Tools.jsonToBean(it.data, ScenicItem::class.java)
                // Children whose data cannot be converted come back null and are left out of the
                // tab.
                if (scenicItem != null) {
                    scenicItem.snapUpInfo?.reqFinishTime = reqFinishTime
                    contentList.add(scenicItem)
                    scenicItem.viewId = venueIdFromBundle
                }
            }
            tabList.add(tab)
        }
        view.bind(tabList)
    }
}
