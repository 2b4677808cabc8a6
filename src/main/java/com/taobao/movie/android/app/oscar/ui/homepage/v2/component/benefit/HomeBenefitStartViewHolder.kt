/*
 * Shows the start card for a non-member. onCreate loads the fixed background image onto the whole
 * item view once per holder, and each bindData call only copies the subtitle from the
 * HomeMemberBenefitVO.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil
import com.taobao.movie.android.home.databinding.ComponentHomeRecommendNotMemberStartBinding
import com.taobao.movie.android.integration.oscar.model.HomeMemberBenefitVO
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

@StabilityInferred(parameters = 0)
class HomeBenefitStartViewHolder(itemView: View) : BaseViewHolder<HomeMemberBenefitVO>(itemView) {

    /**
     * Public, unlike the bindings in the other benefit holders, so code outside the holder can
     * reach the views.
     */
    val binding: ComponentHomeRecommendNotMemberStartBinding = ComponentHomeRecommendNotMemberStartBinding.bind(itemView)

    override fun bindData(item: IItem<ItemValue>) {
        binding.tvSubtitle.text = value.subTitle
    }

    override fun onCreate() {
        super.onCreate()
        CommonImageProloadUtil.loadBackground(
            itemView,
            "https://cdn.example/img/benefit-card-bg.png")
    }
}
