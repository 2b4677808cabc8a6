/*
 * Model for the generic header: it keeps nullable height and corner values behind final getters,
 * so subclasses can read but not redefine them. It passes item parsing to the base model unchanged
 * and reports no tracking info.
 */
package com.alibaba.pictures.bricks.search

import com.velnotor.onearch.adapter.view.AbsModel
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

open class DMGenericHeaderModel : AbsModel<GenericItem<ItemValue>, Any?>(),
    DMGenericHeaderContract.Model {
    private var headerHeight: Int? = null
    private var headerCorner: Int? = null

    final override fun getHeaderHeight(): Int? {
        return headerHeight
    }

    final override fun getHeaderCorner(): Int? {
        return headerCorner
    }

    override fun parseModelImpl(item: GenericItem<ItemValue>) {
        super.parseModelImpl(item)
    }

    // The header reports no tracking info.
    override fun parseTrackInfo(item: GenericItem<ItemValue>) {
    }
}
