/*
 * Builds a vertical strip of market-tag rows for a project card. updateProjectActivity clears the
 * strip and adds a divider. It then inflates one row for each splice-order tag that has a
 * description. The whole strip is hidden when no row was added. The tag image in each row depends
 * on whether pioneer mode is on.
 */
package com.alibaba.pictures.bricks.component.project

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.ixtanix.commonbusiness.search.bean.MarketTagBean
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.moimage.MoImageView
import unnamed.ColorResolver
import unnamed.DisplayHelper

class DMProjectActivityItemView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        orientation = VERTICAL
    }

    fun createAddDividerView(): View {
        val line = View(context)
        val params = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
            DisplayHelper.instance.dpToPxInt(0.5f))
        params.topMargin = DisplayHelper.instance.dpToPxInt(7f)
        params.bottomMargin = DisplayHelper.instance.dpToPxInt(6f)
        line.layoutParams = params
        line.setBackgroundColor(ColorResolver.instance.resolveColor(R.color.color_pioneer_divider))
        addView(line)
        return line
    }

    fun createFillActivityView(marketTagBean: MarketTagBean?): View? {
        if (marketTagBean == null) {
            return null
        }
        val desc = marketTagBean.desc
        // A null or empty description yields no row, so a tag without text can never make the
        // strip visible.
        if (desc == null || desc.isEmpty()) {
            return null
        }
        // This layout is passed only to supply layout params; attachToRoot is false, so the caller
        // adds the row.
        val root = LayoutInflater.from(context).inflate(R.layout.project_activity_view_hor, this, false)
        val tag: MoImageView = root.findViewById(R.id.project_activity_hor_tag)
        val desTv: TextView = root.findViewById(R.id.project_activity_hor_des)
        if (isPioneerOpen()) {
            if (marketTagBean.isSpliceOrder()) {
                tag.setImageResource(R.drawable.splice_order_shorttag_pioneer)
            }

        } else {
            if (marketTagBean.isSpliceOrder()) {
                tag.setImageResource(R.drawable.splice_order_shorttag)
            }
        }
        desTv.text = marketTagBean.desc
        return root
    }

    fun updateProjectActivity(marketTags: List<MarketTagBean?>?) {
        removeAllViews()
        var realVisible = false
        if (!marketTags.isNullOrEmpty()) {
            createAddDividerView()
            // Only splice-order tags survive this filter; null entries are dropped because the
            // safe call yields null, not true.
            val sortMarkets = marketTags.filter {
                it?.isSpliceOrder() == true
            }
            for (marketTag in sortMarkets) {
                val view = createFillActivityView(marketTag)
                if (view != null) {
                    addView(view)
                    realVisible = true
                }
            }
        }
        // The divider goes in before any row is known to exist, so visibility follows realVisible,
        // not childCount. For example, two tags without descriptions leave only the divider, and
        // the strip is GONE.
        visibility = if (realVisible) View.VISIBLE else View.GONE
    }
}
