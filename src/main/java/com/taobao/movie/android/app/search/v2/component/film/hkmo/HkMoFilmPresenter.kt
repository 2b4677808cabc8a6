/*
 * Sets up one search-result film card when the framework hands it an item: it passes the model's
 * value to the view, then picks the divider and background shape. In the tab whose title is "全部",
 * cards form one stacked group: the first has a rounded top, the rest a normal background, and all
 * but the last show a divider. In any other tab, each card stands alone with a fully rounded
 * background and no divider.
 */
package com.taobao.movie.android.app.search.v2.component.film.hkmo

import android.view.View

import com.velnotor.onearch.adapter.view.AbsPresenter
import com.taobao.movie.android.app.search.v2.SearchConstant
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class HkMoFilmPresenter(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    extra: String?
) : AbsPresenter<GenericItem<ItemValue>, HkMoFilmModel, HkMoFilmView>(
    mClassName,
    vClassName,
    view,
    eventHandler,
    extra
), HkMoFilmContract.Presenter {

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        view.bindData(model.getValue())
        if (isCurrentAllTab()) {
            view.showBottomDivider(!isLastChild)
            if (isFirstChild) {
                view.setRenderSearchResultCardBg(SearchConstant.ResultItemType.TOP_ROUND_CARD)
            } else {
                view.setRenderSearchResultCardBg(SearchConstant.ResultItemType.NORMAL_CARD)
            }
        } else {
            view.showBottomDivider(false)
            view.setRenderSearchResultCardBg(SearchConstant.ResultItemType.ROUND_CARD)
        }
    }

    fun isCurrentAllTab(): Boolean {
        try {
            // A missing bundle makes !! throw, and any exception lands in the catch, so the method
            // returns false and the card gets the standalone rounded style.
            val tabTitle = item.pageContext.bundle!!.getString("tab_title")
            return "全部" == tabTitle
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
