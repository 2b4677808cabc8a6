package com.alibaba.pictures.bricks.search

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

open class DMGenericHeaderPresent(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    pageName: String?
) : AbsPresenter<GenericItem<ItemValue>, DMGenericHeaderModel, DMGenericHeaderView>(
    mClassName,
    vClassName,
    view,
    eventHandler,
    pageName
), DMGenericHeaderContract.Presenter {

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        // With no data or no "title" key, renderTitle still runs with an empty title so the
        // fallback title is applied.
        view.renderTitle(item.property.data?.getString("title") ?: "")
    }
}
