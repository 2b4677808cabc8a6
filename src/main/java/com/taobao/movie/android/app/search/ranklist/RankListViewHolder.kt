/*
 * Binds one rank list entry to the item_search_rank_list view. It reads a RankListItemVO from the
 * item's data and display options from a Bundle stored as the item's tag. It then records an
 * exposure event and fills the title, rank number, description, poster, label and trend arrow.
 * Optional views are hidden when their field is empty.
 */
package com.taobao.movie.android.app.search.ranklist

import android.os.Bundle
import android.view.View
import androidx.core.graphics.ColorUtils
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ItemSearchRankListBinding
import com.taobao.movie.android.integration.oscar.model.RankListItemVO
import unnamed.DensityUtil4
import unnamed.RankColorHelper
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.UtTracker

class RankListViewHolder(itemView: View): BaseViewHolder(itemView) {

    private val binding = ItemSearchRankListBinding.bind(itemView)

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        super.onBindItem(position, itemData)

        // 榜单item
        val rankListItemVO = itemData.getData() as RankListItemVO

        // The cast throws if the tag is not a Bundle. The Bundle supplies rankType for tracking
        // and rankModuleType for the poster rule.
        val tag = itemData.tag as Bundle

        // The spm suffix uses the zero-based position, while "index" is one-based, so position 0
        // gives sp_item_0 and index 1. item_id falls back from showId to jumpUrl and then to an
        // empty string.
        UtTracker.instance
            .exposureDog(itemView)
            .C(itemData.id)
            .j("ItemExposure")
            .y("search_list.sp_item_${position}")
            .s("rank_type", "${tag.get("rankType")}") // 榜单类型
            .s("item_type", "${rankListItemVO.hotWordType}")
            .s("index", "${position + 1}")
            .s("item_id", "${rankListItemVO.showId ?: rankListItemVO.jumpUrl ?: ""}")
            .k()

        // 标题
        binding.title.setText(rankListItemVO.itemTitle)

        // 序号
        binding.number.setText(rankListItemVO.rank.toString())

        // The number's colour depends only on the rank value, via RankColorHelper.
        binding.number.setTextColor(RankColorHelper.getRankColor(rankListItemVO.rank))

        if (rankListItemVO.displayField.isNullOrEmpty()) {
            binding.description.visibility = View.GONE
        } else {
            binding.description.visibility = View.VISIBLE
            binding.description.text = rankListItemVO.displayField
        }

        // 图片
        if (tag.get("rankModuleType") != 1) {
            // For module types other than 1, an empty poster URL hides the image.
            if (rankListItemVO.poster.isNullOrEmpty()) {
                binding.poster.visibility = View.GONE
            } else {
                binding.poster.visibility = View.VISIBLE
                binding.poster.setUrl(rankListItemVO.poster)
            }
        } else {
            // Module type 1 always shows the poster, even when its URL is null or empty.
            binding.poster.visibility = View.VISIBLE
            binding.poster.setUrl(rankListItemVO.poster)
        }

        // 标签
        if (rankListItemVO.rankDesc.isNullOrEmpty()) {
            binding.rankDesc.visibility = View.GONE
        } else {
            binding.rankDesc.visibility = View.VISIBLE
            binding.rankDesc.setText(rankListItemVO.rankDesc)
            binding.rankDesc.setTextColor(ResourceUtils.parseColor(rankListItemVO.rankDescColor))

            // 通过setAlphaComponent来设置透明度
            val alphaComponent = 25
            // An alpha of 25 out of 255 gives roughly 10% opacity of the label's text colour as
            // its background tint.
            val bgColor = ColorUtils.setAlphaComponent(ResourceUtils.parseColor(rankListItemVO.rankDescColor), alphaComponent)

            // Applies the tinted background with a 15dp by 15dp size and 2dp rounded corners.
            ShapeBuilder.create()
                .dimensions(
                    DensityUtil4.dp2px(15f),
                    DensityUtil4.dp2px(15f)
                )
                .solidColor(bgColor)
                .cornerRadius(DensityUtil4.dp2pxF(2f))
                .applyTo(binding.rankDesc)
        }

        // 箭头
        when (rankListItemVO.status) {
            -1 -> {
                // Status -1 shows a green down arrow, 0 shows an unchanged mark and 1 shows a red
                // up arrow. Any other value leaves the status view as it was.
                binding.status.setText(R.string.icon_font_billboard_down)
                binding.status.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_green))
            }
            0 -> {
                binding.status.setText(R.string.icon_font_billboard_not_change)
                binding.status.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist))
            }
            1 -> {
                binding.status.setText(R.string.icon_font_billboard_up)
                binding.status.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red))
            }
        }



    }

}
