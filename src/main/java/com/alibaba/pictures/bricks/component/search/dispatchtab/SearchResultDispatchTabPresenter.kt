/*
 * Connects a dispatch tab item to its view. When init runs, it passes the model's value to the
 * view's bindData, together with the component's child count and the item's index.
 */
package com.alibaba.pictures.bricks.component.search.dispatchtab

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

class SearchResultDispatchTabPresenter (
    className: String,
    viewClassName: String,
    rootView: View?,
    eventHandler: com.youku.arch.v3.event.EventHandler,
    idKey: String?
) : AbsPresenter<GenericItem<ItemValue>, SearchResultDispatchTabModel, SearchResultDispatchTabView>(
    className,
    viewClassName,
    rootView,
    eventHandler,
    idKey
), SearchResultDispatchTabContract.Presenter {

    /**
     * The parent init runs first, and only then are the model's value and the item's position
     * read.
     */
    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        val value = model.value
        view.bindData(value, item.component.childCount, item.index)
    }
}
