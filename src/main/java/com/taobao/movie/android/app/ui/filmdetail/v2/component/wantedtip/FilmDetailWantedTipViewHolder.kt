/*
 * Shows the "wanted" tip card on the film detail page. When the adapter binds an item, bindData
 * takes the WantedTipsMo from getValue() and passes it to initWantedTipsData. That method gives
 * the root layout a translucent background with 6dp rounded corners, then fills in the tip text,
 * the share label and the share icon glyph.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.wantedtip

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.app.ui.filmdetail.v2.component.wantedtip.model.WantedTipsMo
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ComponentFilmDetailWantedTipBinding
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

@StabilityInferred(parameters = 0)
class FilmDetailWantedTipViewHolder(itemView: View) : BaseViewHolder<WantedTipsMo>(itemView) {

    /**
     * The binding is created once for each holder from itemView and reused on every rebind.
     */
    val binding: ComponentFilmDetailWantedTipBinding = ComponentFilmDetailWantedTipBinding.bind(itemView)

    private fun initWantedTipsData(mo: WantedTipsMo) {
        ShapeBuilder
            .create()
            .solidColor(ResourceUtils.getColor(R.color.tpp_film_detail_wanted_tips_bg_trans_color))
            .cornerRadius(DensityUtil4.dp(6.0f))
            .into(binding.rootCl)
        binding.filmDetailWantTip.text = mo.tipsText ?: ""
        // A null shareText falls back to a fixed default label, while a null tipsText leaves the
        // tip blank.
        binding.filmDetailWantIntroTip.text = mo.shareText ?: "炫耀一下"
        binding.filmDetailWantIntroTipIcon.text = ResourceUtils.getString(R.string.iconf_share)
    }

    override fun bindData(item: IItem<ItemValue>) {
        initWantedTipsData(getValue())
    }
}
