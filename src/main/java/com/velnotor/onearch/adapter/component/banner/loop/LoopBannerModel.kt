/*
 * Open, so subclasses may extend it. It adds no members to AbsModel over GenericItem<ItemValue>.
 */
package com.velnotor.onearch.adapter.component.banner.loop

import com.velnotor.onearch.adapter.view.AbsModel
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

open class LoopBannerModel : AbsModel<GenericItem<ItemValue>, Any>(), LoopBannerContract.Model{

}
