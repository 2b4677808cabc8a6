/*
 * Search-page variant of the tour project card. init runs the base setup, shows the spacing view
 * only on the "全部" tab when the component has more than one item, and stores the item's type as a
 * string. On a click, only on the "全部" tab, it looks up a tracking value for that stored type. If
 * the value is non-empty, it is added to the "item" action's tracking args before the base click
 * handling runs.
 */
package com.alibaba.pictures.bricks.component.project.tour2

import android.text.TextUtils
import android.view.View
import com.taobao.movie.android.app.search.SuggestionUTConstants
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.event.EventHandler

class DMSearchTourProjectPresenter constructor(
    mClassName: String,
    vClassName: String,
    renderView: View,
    eventHandler: EventHandler,
    extra: String?
) :
    DMTourProjectPresenter(mClassName, vClassName, renderView, eventHandler, extra) {

    /**
     * Keeps "7595" until init stores the item's own type.
     */
    private var leve3CardType: String = "7595"

    private fun isAllTab(): Boolean {
        val bundle = item.pageContext.bundle
        val title = bundle?.getString("tab_title")
        return "全部" == title
    }

    override fun enableAutoAction(): Boolean {
        return super.enableAutoAction()
    }

    override fun init(item: IItem<ItemValue>) {
        super.init(item)
        view.showSpaceView(isAllTab() && item.component.items.size > 1)

        try {
            if (!TextUtils.isEmpty(item.type.toString())) {
                leve3CardType = item.type.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onItemClick(view: View) {
        val action = getAction("item")
        if (action != null) {
            val trackInfo = action.trackInfo
            if (trackInfo != null) {
                // Off the "全部" tab the value is empty, so no argument is added.
                val utValue = if (isAllTab()) SuggestionUTConstants.findItemByType(leve3CardType) else ""
                if (!TextUtils.isEmpty(utValue)) {
                    val args = trackInfo.args
                    // Changes the action's args map in place and does nothing when args is null.
                    args?.put(SuggestionUTConstants.getTabTypeIndex(), utValue)
                }
            }
        }
        super.onItemClick(view)
    }
}
