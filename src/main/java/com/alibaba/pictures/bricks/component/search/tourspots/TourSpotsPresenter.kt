/*
 * Once the base init has set up model and view, hands the view the model's value, the component's
 * child count and this item's index, which the view puts into its tracking position.
 */
package com.alibaba.pictures.bricks.component.search.tourspots

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class TourSpotsPresenter(mClassName: String, vClassName: String, view: View?, eventHandler: EventHandler, extra: String?) :
    AbsPresenter<GenericItem<ItemValue>, TourSpotsModel, TourSpotsView>(mClassName, vClassName, view, eventHandler, extra),
    TourSpotsContract.Presenter {

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        view.bindData(model.getValue(), item.component.getChildCount(), item.index)
    }
}
