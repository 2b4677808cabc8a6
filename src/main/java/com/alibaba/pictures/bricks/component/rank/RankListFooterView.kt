/*
 * Declares the footer view type, tying the footer model and presenter together without any
 * behaviour of its own.
 */
package com.alibaba.pictures.bricks.component.rank

import android.view.View
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

class RankListFooterView(itemView: View) :
    AbsView<GenericItem<ItemValue>, RankListFooterModel, RankListFooterPresent>(itemView)
