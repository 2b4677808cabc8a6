/*
 * Renders a ranked movie card by reusing the parent movie binding, then showing the item's rank in
 * its own text view with a font loaded from assets and a rounded gradient chosen by rank. The
 * showing flag is cleared before the parent binds, and the font and rank shape are applied again
 * on every bind.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.wantbrand

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie.MovieViewHolder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.android.utils.ShapeBuilder
import unnamed.BooleanUtil
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class WantBrandViewHolder(itemView: View) : MovieViewHolder(itemView) {

    private val tvRankIndex: TextView = itemView.findViewById(R.id.tv_rank_index)

    /**
     * Loads the font from assets on each call; a RuntimeException, such as one from a missing font
     * file, is logged and the view keeps its current typeface.
     */
    private fun setTypeface(tvRankIndex: TextView) {
        try {
            val typeface = Typeface.createFromAsset(
                context?.assets,
                "DIN-Bold.otf"
            )
            typeface?.let {
                tvRankIndex.typeface = it
            }
        } catch (e: RuntimeException) {
            BooleanUtil.logException(e)
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        (value as ShowMo).localIsShowing = false
        // The cast on the line above needs value to already hold a ShowMo, or it throws; the
        // parent then binds with the flag false.
        super.bindData(item)
        setTypeface(tvRankIndex)
        tvRankIndex.text = (value as ShowMo).rank
        // Only two corners get a radius, 4dp and 6dp; the other two stay square.
        val rankShapeBuilder = ShapeBuilder.create().cornerRadii(DisplayUtil.dpToPxFloat(4f),
            DisplayUtil.dpToPxFloat(0f), DisplayUtil.dpToPxFloat(0f), DisplayUtil.dpToPxFloat(6f))
        // Rank is matched as a string: only "1", "2" and "3" get red, orange and yellow, while
        // anything else, such as "4", "01" or null, falls to gray.
        when ((value as ShowMo).rank) {
            "1" -> rankShapeBuilder.twoColorGradient(
                GradientDrawable.Orientation.TL_BR,
                ResHelper.getColor(R.color.tpp_gradient_red_start),
                ResHelper.getColor(R.color.tpp_gradient_red_end)
            )
            "2" -> rankShapeBuilder.twoColorGradient(
                GradientDrawable.Orientation.TL_BR,
                ResHelper.getColor(R.color.tpp_gradient_orange_start),
                ResHelper.getColor(R.color.tpp_gradient_orange_end)
            )
            "3" -> rankShapeBuilder.twoColorGradient(
                GradientDrawable.Orientation.TL_BR,
                ResHelper.getColor(R.color.tpp_gradient_yellow_start),
                ResHelper.getColor(R.color.tpp_gradient_yellow_end)
            )
            else -> rankShapeBuilder.twoColorGradient(
                GradientDrawable.Orientation.TL_BR,
                ResHelper.getColor(R.color.tpp_gradient_gray_start),
                ResHelper.getColor(R.color.tpp_gradient_gray_end)
            )
        }
        rankShapeBuilder.applyTo(tvRankIndex)
    }
}
