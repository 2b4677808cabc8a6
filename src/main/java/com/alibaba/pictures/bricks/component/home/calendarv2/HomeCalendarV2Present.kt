/*
 * Presents one calendar card item on the home page. init binds the model value and the parent
 * component's child count into the view and counts dispatch-type cards. Clicks open the bean's
 * schema and report a click. Exposure reports the render view with the item's track info.
 * Responsive layout changes switch the view's screen mode. Each entry point first asks
 * InstrumentAPI whether the shared surgeonFlag handles that method's key; if so, the call is
 * handed off and the body is skipped.
 */
package com.alibaba.pictures.bricks.component.home.calendarv2

import android.view.View

import com.velnotor.onearch.adapter.view.AbsPresenter
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class HomeCalendarV2Present(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    tag: String?
) : AbsPresenter<GenericItem<ItemValue>, HomeCalendarV2Model, HomeCalendarV2View>(
    mClassName,
    vClassName,
    view,
    eventHandler, tag
), HomeCalendarV2Contract.Present {
    private val isLargeScreenMode: Boolean
        get() {
            val flag = surgeonFlag
            if (InstrumentAPI.support(flag, "4")) {
                return (flag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this)) as Boolean)
            }
            // Returns false when currentResponsiveLayoutState is 0 or 1000 and true for any other
            // value; for example, 1001 gives true.
            return if (currentResponsiveLayoutState == 0) false else 1000 != currentResponsiveLayoutState.toInt()
        }

    override fun expose(bean: HomeCalendarV2Bean) {
        val flag = surgeonFlag
        if (InstrumentAPI.support(flag, "5")) {
            flag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, bean))
            return
        }
        val renderView = view.renderView
        // The track info is null whenever itemAction is null.
        UserTrackProviderProxy.expose(renderView, itemAction?.trackInfo)
    }

    override fun onClick(bean: HomeCalendarV2Bean) {
        val flag = surgeonFlag
        if (InstrumentAPI.support(flag, "2")) {
            flag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, bean))
            return
        }
        // The action is typed 1, carries the bean's schema as its URL and is opened from the
        // page's activity before the click is tracked.
        val action = Action()
        action.actionType = 1
        action.actionUrl = bean.schema
        NavProviderProxy.getProxy().toUri(item.pageContext.activity, action)
        UserTrackProviderProxy.click(itemAction?.trackInfo, true)
    }

    override fun responsiveLayoutStateChanged(state: Boolean) {
        val flag = surgeonFlag
        if (InstrumentAPI.support(flag, "3")) {
            flag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, state))
            return
        }
        super.responsiveLayoutStateChanged(state)
        // The mode comes from currentResponsiveLayoutState, not from the state argument.
        val largeScreenMode = isLargeScreenMode
        view.changeScreenMode(largeScreenMode)
    }

    override fun init(item: GenericItem<ItemValue>) {
        val flag = surgeonFlag
        if (InstrumentAPI.support(flag, "1")) {
            flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, item))
            return
        }
        super.init(item)
        if (model.value.cardType == "PERFORMANCE_DISPATCH") {
            // DISPATCH_INDEX lives in the companion, so it counts across all presenter instances,
            // and this class only increments it.
            DISPATCH_INDEX++
        }
        view.bindView(model.value, item.component.childCount)
    }

    companion object {
        // Hot-patch hook; when set, calls are dispatched through it
        @Transient
        private var surgeonFlag: ISurgeon? = null

        // 在分发卡片过程中，记录当前卡片是一张列表中的第几张卡片
        var DISPATCH_INDEX = 0
    }
}
