/*
 * Banner model that reads nothing from its item and returns a new, empty map each time extraExtend
 * is read.
 */
package com.velnotor.onearch.adapter.component.banner

import com.velnotor.onearch.adapter.view.AbsModel
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

class GenericBannerModel : AbsModel<GenericItem<ItemValue>, Any>(), GenericBannerContract.Model {
    override fun parseModelImpl(item: GenericItem<ItemValue>) {}
    override val extraExtend: Map<String, String>
        get() = HashMap()
}
