package com.taobao.movie.android.app.friend.ui.item.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.View

import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.PersonalDividerViewBinding

import unnamed.DensityUtil
import com.taobao.movie.android.app.friend.ui.item.DividerItem
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class DividerHolder(itemView: View) : CustomRecyclerViewHolder<DividerItem>(itemView) {
    private val binding: PersonalDividerViewBinding = PersonalDividerViewBinding.bind(itemView)

    /**
     * The background is applied once at construction, so rebinding to a different DividerItem
     * never changes the divider's look.
     */
    init {
        // Vertical gradient background with rounded top corners only
        ShapeBuilder.create().gradient(
            GradientDrawable.Orientation.TOP_BOTTOM,
            ResourceUtils.getColor(R.color.white),
            ResourceUtils.getColor(R.color.tpp_gray_6)
        ).corners(DensityUtil.dip(12f).toFloat(), DensityUtil.dip(12f).toFloat(), 0f, 0f)
            .into(binding.root)
    }
}
