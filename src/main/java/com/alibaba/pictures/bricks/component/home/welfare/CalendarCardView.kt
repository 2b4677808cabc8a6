/*
 * Shows today's weekday, month and day on three flippers with a page-turn effect. bindView reads
 * the synced clock and builds zero-padded strings for both today and yesterday. It snaps each
 * flipper, without animation, to a first child holding yesterday's value, then 200 ms later flips
 * to the second child holding today's. Rebinding with an equal bean does nothing, so the flip
 * plays once for each distinct bean.
 */
package com.alibaba.pictures.bricks.component.home.welfare

import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.WelfareCalendarBean
import com.velnotor.onearch.adapter.view.AbsView
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import java.util.Calendar
import java.util.Date

class CalendarCardView(itemView: View) : AbsView<GenericItem<ItemValue>, CalendarCardModel, CalendarCardPresent>(itemView), CalendarCardContract.View {

    val itemView: View = itemView
    private val weekFlip: ViewFlipper = itemView.findViewById(R.id.id_bricks_calendar_week)
    private val weekFirstTv: TextView = itemView.findViewById(R.id.id_bricks_calendar_week_first)
    private val weekSecondTv: TextView = itemView.findViewById(R.id.id_bricks_datid_bricks_calendar_week_second)
    private val monthFlip: ViewFlipper = itemView.findViewById(R.id.id_bricks_calendar_month_flip)
    private val monthFirstTv: TextView = itemView.findViewById(R.id.id_bricks_month_num_first)
    private val monthSecondTv: TextView = itemView.findViewById(R.id.id_bricks_month_num_second)
    private val dayFlip: ViewFlipper = itemView.findViewById(R.id.id_bricks_calendar_day_flip)
    private val dayFirstTv: TextView = itemView.findViewById(R.id.id_bricks_day_num_first)
    private val daySecondTv: TextView = itemView.findViewById(R.id.id_bricks_day_num_second)
    private val descTv: TextView = itemView.findViewById(R.id.id_bricks_calendar_desc)

    /**
     * The last bean bound; because the check uses equals, an equal bean neither rebuilds the text
     * nor replays the flip.
     */
    private var temp: WelfareCalendarBean? = null

    override fun bindView(bean: WelfareCalendarBean) {
        if (temp == bean) return
        temp = bean
        //年月日
        val rightNow = Calendar.getInstance().apply {
            // The date comes from TimeSyncer.currentTimeMillis and is read in the default time
            // zone used by Calendar.getInstance.
            time = Date(TimeSyncer.currentTimeMillis())
        }
        // Calendar.MONTH is zero-based, hence the +1; values under 10 get a leading zero, so March
        // gives 3 and then "03".
        var month = rightNow[Calendar.MONTH] + 1
        var day = rightNow[Calendar.DAY_OF_MONTH]
        var week = rightNow[Calendar.DAY_OF_WEEK]

        val monthStr = if (month < 10) "0$month" else month.toString()
        val weekStr = getWeekStr(week)
        val dayStr = if (day < 10) "0$day" else day.toString()
        //拿昨天时间
        rightNow.add(Calendar.DAY_OF_MONTH, -1)
        // Subtracting a day also rolls the month and weekday. On 1 March the first children show
        // "02", "28" or "29" and the previous weekday, while the second children show "03" and
        // "01".
        month = rightNow[Calendar.MONTH] + 1
        day = rightNow[Calendar.DAY_OF_MONTH]
        week = rightNow[Calendar.DAY_OF_WEEK]
        //前置
        val yesterdayMonthStr = if (month < 10) "0$month" else "$month"
        val yesterdayWeekStr = getWeekStr(week)
        val yesterdayDayStr = if (day < 10) "0$day" else "$day"

        showFirstWithoutAnimation(weekFlip, weekFirstTv, yesterdayWeekStr, weekSecondTv, weekStr)
        showFirstWithoutAnimation(monthFlip, monthFirstTv, yesterdayMonthStr, monthSecondTv, monthStr)
        showFirstWithoutAnimation(dayFlip, dayFirstTv, yesterdayDayStr, daySecondTv, dayStr)


        // Delaying the flip by 200 ms lets the snapped first children show before today's values
        // animate in.
        itemView.postDelayed({ showFullAnimation() }, 200)
    }

    private fun showFirstWithoutAnimation(flip: ViewFlipper, first: TextView, firstText: String, second: TextView, secondText: String) {
        //去除翻页效果，显示第一个
        first.text = firstText
        second.text = secondText
        // The in-animation is cleared only while jumping to child 0 and is then restored, so the
        // later showNext still animates.
        val tempAnim = flip.inAnimation
        flip.inAnimation = null
        flip.displayedChild = 0
        flip.inAnimation = tempAnim
    }

    private fun showFullAnimation() {
        weekFlip.showNext()
        // The month flips only when yesterday's and today's months differ, which happens on the
        // first of a month; the weekday and day always differ, so they always flip.
        if (monthFirstTv.text != monthSecondTv.text) monthFlip.showNext()
        dayFlip.showNext()
    }

    private fun getWeekStr(week: Int): String {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); 1 equals Calendar.SUNDAY, and any
        // other unmatched value also falls back to the Sunday label.
        var weekStr = "周日"
        when (week) {
            1 -> weekStr = "周日"
            Calendar.MONDAY -> weekStr = "周一"
            Calendar.TUESDAY -> weekStr = "周二"
            Calendar.WEDNESDAY -> weekStr = "周三"
            Calendar.THURSDAY -> weekStr = "周四"
            Calendar.FRIDAY -> weekStr = "周五"
            Calendar.SATURDAY -> weekStr = "周六"
        }
        return weekStr
    }
}
