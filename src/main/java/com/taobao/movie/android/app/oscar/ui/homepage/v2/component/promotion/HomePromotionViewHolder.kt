/*
 * Shows a promotion item's icon in a rounded, stroked image and sizes it from the screen width so
 * banners fill a row. The shape is set when the holder is built and again on every bind, before
 * the URL and the size are applied.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.promotion

import android.view.View
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ComponentHomeRecommendPromotionBinding
import com.taobao.movie.android.integration.oscar.model.HomePromotionVO
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import kotlin.math.min
import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class HomePromotionViewHolder(itemView: View) : BaseViewHolder<HomePromotionVO>(itemView) {

    private val binding: ComponentHomeRecommendPromotionBinding

    init {
        binding = ComponentHomeRecommendPromotionBinding.bind(itemView)
        ShapeBuilder.create()
            .radius(DensityUtil.dp(6f))
            .stroke(1, ResourceUtils.getColor(R.color.color_tpp_primary_bg))
            .into(binding.ivIcon)
    }

    override fun bindData(item: IItem<ItemValue>) {
        ShapeBuilder.create()
            .radius(DensityUtil.dp(6f))
            .stroke(1, ResourceUtils.getColor(R.color.color_tpp_primary_bg))
            .into(binding.ivIcon)

        binding.ivIcon.setUrl(value.icon)
        val lp=binding.ivIcon.layoutParams
        // Type 5037 shows two banners per row, otherwise three; the height keeps the image's aspect ratio
        if (item.type==5037){
            // Example: on a 1080 px screen with dp(33f) = 99 px, the image is 490 px wide, below
            // the 670 cap, and 490*207/513 = 197 px high.
            lp.width=min(((DensityUtil.screenWidth()- DensityUtil.dp(33f))/2).toInt(),670)
            lp.height=lp.width*207/513
        }else{
            // With dp(42f) = 126 px, the same screen gives an image 318 px wide and 318*207/333 =
            // 197 px high.
            lp.width=min(((DensityUtil.screenWidth()- DensityUtil.dp(42f))/3).toInt(), 440)
            lp.height=lp.width*207/333
        }
    }
}
