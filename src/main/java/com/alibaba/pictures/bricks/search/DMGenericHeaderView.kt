/*
 * Renders the header title and picks one of two styles from the app config's pioneer flag. Each
 * renderTitle call resets the height, the title, the background, and the tab indicator's margin,
 * size and image. So a later call after the flag changes fully switches the style rather than
 * mixing the two.
 */
package com.alibaba.pictures.bricks.search

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.pictures.R
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.AppEnvironment
import unnamed.DisplayHelper

open class DMGenericHeaderView(val view: View) :
    AbsView<GenericItem<ItemValue>, DMGenericHeaderModel, DMGenericHeaderPresent>(view),
    DMGenericHeaderContract.View {
    private val titlePioneer: TextView? = view.findViewById(R.id.tv_title_pioneer)
    private val tabIndicator: FrameLayout? = view.findViewById(R.id.fl_tabindicator)

    override fun renderTitle(title: String?) {
        // A null or empty title falls back to the fixed default text, so the empty string the
        // presenter passes for missing data shows the default.
        val realTitle = if (!title.isNullOrEmpty()) title else null ?: "发现更多"
        val displayHelper = DisplayHelper.instance
        // Height is forced to 46dp on every render, so the view must already have layout params.
        view.layoutParams.height = displayHelper.dpToPxInt(46f)
        titlePioneer?.run {
            visibility = View.VISIBLE
            text = realTitle
        }

        // A missing config provider counts as off and takes the classic branch.
        if ((AppEnvironment.instance.appConfigProvider?.isPioneerOpen == true)) {
            val d = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.WHITE, Color.parseColor("#F0F3F7"))
            )
            d.cornerRadius = displayHelper.dpToPx(18f)
            view.background = d

            tabIndicator?.run {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Only the top margin changes, pulling the indicator up 10dp. Reassigning
                    // layoutParams is what makes the change take effect.
                    setMargins(leftMargin, displayHelper.dpToPxInt(-10f), rightMargin, bottomMargin)
                    layoutParams = this
                }
            }
            view.findViewById<ImageView>(R.id.iv_tabindicator)?.apply {
                layoutParams = layoutParams.apply {
                    // 72x14dp keeps the classic 36x7dp proportions at twice the size.
                    width = displayHelper.dpToPxInt(72f)
                    height = displayHelper.dpToPxInt(14f)
                }
                setImageDrawable(this@DMGenericHeaderView.context.getDrawable(R.drawable.tab_indicator_pioneer))
            }
        } else {
            // A flat fill in the gradient's end color, with no rounded corners.
            view.setBackgroundColor(Color.parseColor("#F0F3F7"))
            tabIndicator?.run {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(leftMargin, displayHelper.dpToPxInt(-5f), rightMargin, bottomMargin)
                    layoutParams = this
                }
            }
            view.findViewById<ImageView>(R.id.iv_tabindicator)?.apply {
                layoutParams = layoutParams.apply {
                    width = displayHelper.dpToPxInt(36f)
                    height = displayHelper.dpToPxInt(7f)
                }
                setImageDrawable(this@DMGenericHeaderView.context.getDrawable(R.drawable.bricks_icon_tab_indicator_classic))
            }
        }
    }

}
