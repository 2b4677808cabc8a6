/*
 * Holds a bottom-corner item view whose bind step does nothing, so the view shows only what its
 * layout defines.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.corner

import android.view.View
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class BottomCornerViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView) {

    override fun bindData(item: IItem<ItemValue>) {
    }
}
