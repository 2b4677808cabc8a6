/*
 * Binds the film-detail box-office card. The title comes from the component's property data. The
 * rank, forecast tips, today's box office and cumulative box office come from the holder's value
 * model. A pair of dashes stands in for any missing rank or figure.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.boxingoffice

import android.view.View
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.app.ui.filmdetail.v2.component.boxingoffice.model.BoxingOfficeMo
import com.taobao.movie.android.bricks.databinding.OscarFilmDetailBoxingOfficeV2Binding
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.BooleanUtil
import unnamed.CountFormatter

/**
 * 影片详情-票房组件v2 ViewHolder
 *
 *
 * 注：使用viewbinding
 *
 *
 */
class FilmDetailBoxingOfficeViewHolderV2(itemView: View) :
    BaseViewHolder<BoxingOfficeMo>(itemView) {

    /**
     * The view binding is created once per holder from the item view and reused on every bind.
     */
    val binding = OscarFilmDetailBoxingOfficeV2Binding.bind(itemView)


    override fun bindData(item: IItem<ItemValue>) {
        val node = item.component.property
        var title = node.data?.getString("title")
        // A missing title leaves whatever text the view already shows, whether from the layout or
        // from an earlier bind.
        if (title != null) {
            binding.title.text = title
        }
        // Bold is applied on every bind, whether or not a title was found.
        binding.title.paint?.isFakeBoldText = true
        initBoxingOffice()
    }


    private fun initBoxingOffice() {
        binding.rank.text = value.sort ?: "- -"
        BooleanUtil.bindText(binding.boxingOfficeForecast, value.preTips, 0, 2)
        // A null figure shows the dash placeholder instead of a formatted amount.
        binding.realTimeBoxOffice.text = value.todayBoxOffice?.let { CountFormatter.formatWanOrDecimal(it.toLong(), false) }
            ?: "- -"
        binding.cumulativeBoxOffice.text = value.totalBoxOffice?.let { CountFormatter.formatWanOrDecimal(it.toLong(), false) }
            ?: "- -"
    }
}
