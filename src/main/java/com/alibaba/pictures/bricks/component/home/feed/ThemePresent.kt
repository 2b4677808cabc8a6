/*
 * Presenter for a theme item: on init it lets AbsPresenter set up the item, then passes the
 * model's value to the ThemeView through bindView, so the view is bound once per init call.
 */
package com.alibaba.pictures.bricks.component.home.feed

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class ThemePresent(
    mClassName: String,
    vClassName: String,
    mParent: View?,
    eventHandler: EventHandler,
    extend: String?
) : AbsPresenter<GenericItem<ItemValue>, ThemeModel, ThemeView>(
    mClassName, vClassName, mParent, eventHandler, extend
), ThemeContract.Present {

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        view.bindView(model.value)
    }
}
