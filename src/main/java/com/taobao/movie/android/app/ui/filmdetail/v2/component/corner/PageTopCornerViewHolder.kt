/*
 * Holds the page-top corner item view with a view binding to it. Binding data does nothing, so the
 * view keeps its layout content.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.corner

import android.view.View
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.bricks.databinding.ComponentFilmDetailPageTopCornerBinding
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class PageTopCornerViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView) {

    /**
     * Bound once at construction, and bindData never touches it.
     */
    var binding = ComponentFilmDetailPageTopCornerBinding.bind(itemView)
    override fun bindData(item: IItem<ItemValue>) {
    }
}
