/*
 * A divider model offers an optional color string and height, and the view has one render method
 * for each.
 */
package com.velnotor.onearch.adapter.component.divider

import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.view.IContract

class DividerContract : IContract {

    interface Model : IContract.Model<GenericItem<ItemValue>> {

        val dividerColor: String?

        val dividerHeight: Int?
    }

    interface View : IContract.View {

        fun renderDividerColor(dividerColor: String?)
        fun renderDividerHeight(height: Int?)
    }

    /**
     * The presenter is typed to the concrete DividerModel, not the Model interface.
     */
    interface Presenter : IContract.Presenter<GenericItem<ItemValue>, DividerModel>
}
