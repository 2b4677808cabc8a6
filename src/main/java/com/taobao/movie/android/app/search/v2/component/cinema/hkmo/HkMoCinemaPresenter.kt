/*
 * Presents one cinema search result item. On init it hands the model value to the view for
 * binding, then picks the card background and bottom divider from two things: the item's place
 * among its siblings, and whether the page tab title equals "全部". Each method first asks
 * InstrumentAPI whether the companion surgeonFlag supports its key. If it does, the whole call and
 * its arguments go to that flag and the local body is skipped.
 */
package com.taobao.movie.android.app.search.v2.component.cinema.hkmo

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.taobao.movie.android.app.search.v2.SearchConstant.ResultItemType
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

@StabilityInferred(parameters = 0)
class HkMoCinemaPresenter(className: String, viewClassName: String, view: View?, eventHandler: EventHandler, style: String?) : AbsPresenter<GenericItem<ItemValue>, HkMoCinemaModel, HkMoCinemaView>(className, viewClassName, view, eventHandler, style), HkMoCinemaContract.Presenter {
    /**
     * Reads "tab_title" from the page context bundle. A missing title compares unequal, and any
     * exception (a null bundle fails the !!) is printed and gives false, so init takes the
     * non-all-tab branch.
     */
    fun isCurrentAllTab(): Boolean {
        val flag: ISurgeon? = surgeonFlag
        return if (InstrumentAPI.support(flag, "2")) {
            flag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Boolean
        } else try {
            "全部" == getItem().pageContext.getBundle()!!.getString("tab_title")
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The order matters: base init first, then binding of the model value, then the divider and
     * background decoration.
     */
    override fun init(item: GenericItem<ItemValue>) {
        val flag: ISurgeon? = surgeonFlag
        if (!InstrumentAPI.support(flag, "1")) {
            super.init(item)
            getView().bindData(getModel().getValue())
            // On the all tab the items form one grouped card. The first item gets a top-rounded
            // background, later items a plain one, and every item but the last shows a divider.
            // For example, with three items: TOP_ROUND_CARD with divider, NORMAL_CARD with
            // divider, then NORMAL_CARD without.
            if (isCurrentAllTab()) {
                getView().showBottomDivider(!isLastChild())
                if (isFirstChild()) {
                    getView().setRenderSearchResultCardBg(ResultItemType.TOP_ROUND_CARD)
                } else {
                    getView().setRenderSearchResultCardBg(ResultItemType.NORMAL_CARD)
                }
            } else {
                // On any other tab each item stands alone as a fully round card with no divider.
                getView().showBottomDivider(false)
                getView().setRenderSearchResultCardBg(ResultItemType.ROUND_CARD)
            }
        } else {
            flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, item))
        }
    }

    /**
     * One flag is shared by all instances of this presenter.
     */
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
