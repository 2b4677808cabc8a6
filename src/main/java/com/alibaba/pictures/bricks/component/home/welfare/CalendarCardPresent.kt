/*
 * Presenter for the welfare calendar card. After the base init has run, it hands the model's value
 * to the view as a WelfareCalendarBean, which drives the date flip animation.
 */
package com.alibaba.pictures.bricks.component.home.welfare

import android.view.View
import com.alibaba.pictures.bricks.bean.WelfareCalendarBean
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class CalendarCardPresent(
        mClassName: String, vClassName: String,
        viewBind: View?, eventHandler: EventHandler, nullableFactoryName: String?)
    : AbsPresenter<GenericItem<ItemValue>, CalendarCardModel, CalendarCardView>(
        mClassName, vClassName, viewBind, eventHandler, nullableFactoryName) {

    override fun init(genericItem: GenericItem<ItemValue>?) {
        super.init(genericItem)
        // This cast throws if the model value is null or is not a WelfareCalendarBean.
        view.bindView(model.value as WelfareCalendarBean)
    }
}
