/*
 * Wraps a ScheduleVIPDiscountView in a banner: setData forwards the model's tag, activityTag and
 * title to it and makes the whole banner clickable.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo
import com.taobao.movie.android.trade.R
import unnamed.AppEntry

class SchedulePromotionVIPDiscountView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val scheduleVIPDiscountView: ScheduleVIPDiscountView

    init {
        LayoutInflater.from(context).inflate(R.layout.schedule_promotion_vip_discount, this, true)
        scheduleVIPDiscountView = findViewById(R.id.schedule_vip_discount)
    }

    fun setData(data: SchedulePageNotifyBannerViewMo) {
        // data.tag goes into the first parameter (tag) and data.activityTag into the second.
        scheduleVIPDiscountView.setData(data.tag, data.activityTag, data.title)
        // Each call replaces the previous listener; a click does nothing when url is null or
        // empty, otherwise the navigator handles the URL.
        setOnClickListener {
            if (!data.url.isNullOrEmpty()) {
                AppEntry.getNavigator().handleUrl(context, data.url)
            }
        }
    }
}
