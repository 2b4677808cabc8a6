/*
 * Extends AbsModel over GenericItem<ItemValue> and adds no members; only the marker contract sets
 * it apart.
 */
package com.velnotor.onearch.adapter.component.banner.generic

import com.velnotor.onearch.adapter.view.AbsModel
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

class GenericBannerModel : AbsModel<GenericItem<ItemValue>, Any>(),
    GenericBannerContract.Model {

}
