/*
 * Fills the grid's model role with AbsModel, typed to generic items, and adds no members of its
 * own.
 */
package com.velnotor.onearch.adapter.component.grid

import com.velnotor.onearch.adapter.view.AbsModel
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

class GenericGridModel : AbsModel<GenericItem<ItemValue>,Any>(), GenericGridContract.Model{
}
