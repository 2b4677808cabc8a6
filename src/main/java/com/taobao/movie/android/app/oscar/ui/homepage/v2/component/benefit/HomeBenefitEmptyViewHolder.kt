/*
 * Shows the empty-state benefit card. onCreate sets up the fixed visuals once per holder: the
 * title background image and the button gradient. bindData only refreshes the subtitle from the
 * HomeMemberBenefitVO, so the style of a reused holder carries over between items.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil
import com.taobao.movie.android.home.databinding.ComponentHomeRecommendBenefitEmptyViewBinding
import com.taobao.movie.android.integration.oscar.model.HomeMemberBenefitVO
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

@StabilityInferred(parameters = 0)
class HomeBenefitEmptyViewHolder(itemView: View) : BaseViewHolder<HomeMemberBenefitVO>(itemView) {
    private val binding: ComponentHomeRecommendBenefitEmptyViewBinding = ComponentHomeRecommendBenefitEmptyViewBinding.bind(itemView)

    /**
     * Only the subtitle depends on the bound item. Everything else comes from onCreate.
     */
    override fun bindData(item: IItem<ItemValue>) {
        binding.subtitle.text = value.subTitle
    }

    override fun onCreate() {
        super.onCreate()
        CommonImageProloadUtil.loadBackground(
            binding.layoutTitle,
            "https://cdn.example/img/benefit-card-bg.png")
        // The 11dp rounded left-to-right gradient matches the active button style in
        // HomeBenefitDrawViewHolder.
        ShapeBuilder.create().cornerRadius(DensityUtil.dp2px(11f))
            .gradient(GradientDrawable.Orientation.LEFT_RIGHT, ResourceUtils.parseColor("#ff528b"), ResourceUtils.parseColor("#ff335c"))
            .applyTo(binding.btnAction)

    }
}
