/*
 * Open AbsModel subtype with no members of its own that fixes the item type to
 * GenericItem<ItemValue> and leaves VALUE for subclasses to choose.
 */
package com.velnotor.onearch.adapter.component.raw

import com.velnotor.onearch.adapter.view.AbsModel
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

open class RawModel<VALUE> : AbsModel<GenericItem<ItemValue>, VALUE>()
