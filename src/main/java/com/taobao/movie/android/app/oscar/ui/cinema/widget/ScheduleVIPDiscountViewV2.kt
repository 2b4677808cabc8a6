/*
 * Shows a discount text with an optional VipPromotionTagView tag, both inflated from
 * widget_schedule_vip_discount_v2 and filled by setData.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.taobao.movie.android.app.ui.widget.VipPromotionTagView
import com.taobao.movie.android.trade.R

class ScheduleVIPDiscountViewV2 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tvContent: TextView
    private val tagView: VipPromotionTagView

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_schedule_vip_discount_v2, this, true)
        tvContent = findViewById(R.id.tv_content)
        tagView = findViewById(R.id.tag_view)
    }

    fun setData(tag: String?, activityTag: String?, content: String?) {
        // The tag is hidden only when both tag strings are null or empty; if just one is set, both
        // still go to the tag's setData, the other possibly null. Content is assigned in every
        // case, null included.
        if (tag.isNullOrEmpty() && activityTag.isNullOrEmpty()) {
            tagView.visibility = View.GONE
        } else {
            tagView.visibility = View.VISIBLE
            tagView.setData(tag, activityTag)
        }
        tvContent.text = content
    }

}
