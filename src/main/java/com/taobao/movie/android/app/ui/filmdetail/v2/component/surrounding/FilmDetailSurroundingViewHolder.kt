/*
 * Binds a film-detail surrounding row by handing the holder's inherited value to the
 * surroundingLayout view found through view binding.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.surrounding

import android.view.View
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.app.ui.filmdetail.v2.component.surrounding.model.SurroundingBean
import com.taobao.movie.android.bricks.databinding.OscarFilmDetailSurroundingViewV2Binding
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class FilmDetailSurroundingViewHolder(
    itemView: View
) : BaseViewHolder<SurroundingBean>(itemView) {

    @Suppress("ktlint:standard:property-naming")
    val binding: OscarFilmDetailSurroundingViewV2Binding =
        OscarFilmDetailSurroundingViewV2Binding.bind(itemView)

    override fun bindData(item: IItem<ItemValue>) {
        // The item argument is not read here; the data comes from the inherited value property
        // instead.
        binding.surroundingLayout.update(value)
    }
}
