/*
 * Adds a rank badge to the movie list row: after the base binding, the ShowMo rank text is drawn
 * in a bold asset font on a rounded gradient background. Ranks "1", "2" and "3" each pick their
 * own start and end colour pair, and every other value shares one more pair.
 */
package com.taobao.movie.android.app.oscar.ui.film.viewholder

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import unnamed.DensityUtil
import unnamed.Logger
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class SoonRankMovieListViewHolder(itemView: View) : MovieListViewHolder(itemView) {

    // 榜单排名
    private val tvRankIndex = itemView.findViewById<TextView>(R.id.tv_rank_index)!!

    override fun onBindItem(index: Int, itemData: RecyclerItem) {
        super.onBindItem(index, itemData)

        val mo = itemData.getData<ShowMo>()
        setTypeface(tvRankIndex)
        tvRankIndex.text = mo.rank
        val builder =
            ShapeBuilder.newInstance().setCornerRadii(DensityUtil.dip2px(4f), DensityUtil.dip2px(0f), DensityUtil.dip2px(0f), DensityUtil.dip2px(6f))
        // Ranks are matched as exact strings, so a value such as "01", or a null rank, takes the
        // else branch.
        when (mo.rank) {
            "1" -> builder.setGradient(
                GradientDrawable.Orientation.TL_BR, ResourceUtils.getColor(R.color.tpp_gradient_red_start),
                ResourceUtils.getColor(R.color.tpp_gradient_red_end)
            )

            "2" -> builder.setGradient(
                GradientDrawable.Orientation.TL_BR, ResourceUtils.getColor(R.color.tpp_gradient_orange_start),
                ResourceUtils.getColor(R.color.tpp_gradient_orange_end)
            )

            "3" -> builder.setGradient(
                GradientDrawable.Orientation.TL_BR, ResourceUtils.getColor(R.color.tpp_gradient_yellow_start),
                ResourceUtils.getColor(R.color.tpp_gradient_yellow_end)
            )

            else -> builder.setGradient(
                GradientDrawable.Orientation.TL_BR, ResourceUtils.getColor(R.color.tpp_gradient_gray_start),
                ResourceUtils.getColor(R.color.tpp_gradient_gray_end)
            )
        }
        builder.applyTo(tvRankIndex)
    }

    private fun setTypeface(view: TextView) {
        try {
            // The font is loaded from assets on every bind; a missing or unreadable file throws a
            // RuntimeException, which is logged and leaves the view's current typeface unchanged.
            val typeface = Typeface.createFromAsset(context.assets, "DIN-Bold.otf")
            if (typeface != null) {
                view.typeface = typeface
            }
        } catch (re: RuntimeException) {
            Logger.error(re)
        }
    }
}
