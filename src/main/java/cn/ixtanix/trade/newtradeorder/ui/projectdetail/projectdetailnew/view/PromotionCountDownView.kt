/*
 * Shows a countdown as a prefix text, then day, hour, minute and second values each followed by
 * its own unit label, then a suffix text, all inflated into a horizontal, centred LinearLayout.
 * bindData fills every part in one pass and shows each unit label only while its value view is
 * visible, so a value hidden by binding takes its label with it. setCompatStyle is a separate call
 * that strips the value views' backgrounds and gives them the main-title color.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.pictures.bricks.view.DigitTextView
import com.alibaba.pictures.tradecore.R

import unnamed.ColorResolver
import unnamed.ViewHelper

class PromotionCountDownView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val prefixDesc: TextView
    private val dayTime: DigitTextView
    private val dayDesc: TextView
    private val hourTime: DigitTextView
    private val hourDesc: TextView
    private val minuteTime: DigitTextView
    private val minuteDesc: TextView
    private val secondTime: DigitTextView
    private val secondDesc: TextView
    private val suffixDesc: TextView

    /**
     * The layout is inflated with attachToRoot, so its views are children of this LinearLayout
     * before the lookups below.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.promotion_countdown_layout, this, true)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        prefixDesc = findViewById(R.id.tv_countdown_prefix)
        dayTime = findViewById(R.id.tv_countdown_day_time)
        dayDesc = findViewById(R.id.tv_countdown_day_desc)
        hourTime = findViewById(R.id.tv_countdown_hour_time)
        hourDesc = findViewById(R.id.tv_countdown_hour_desc)
        minuteTime = findViewById(R.id.tv_countdown_minute_time)
        minuteDesc = findViewById(R.id.tv_countdown_minute_desc)
        secondTime = findViewById(R.id.tv_countdown_second_time)
        secondDesc = findViewById(R.id.tv_countdown_second_desc)
        suffixDesc = findViewById(R.id.tv_countdown_suffix_desc)
    }

    fun bindData(prefix: String?, day: String?, hour: String?, minute: String?, second: String?, suffix: String?) {
        ViewHelper.bindText(prefixDesc, prefix)
        ViewHelper.bindText(dayTime, day)
        // Reads the value view's visibility right after binding it, so the label follows whatever
        // bindText did with that value; the hour, minute and second pairs repeat this order.
        ViewHelper.setVisible(dayDesc, dayTime.visibility == View.VISIBLE)
        ViewHelper.bindText(hourTime, hour)
        ViewHelper.setVisible(hourDesc, hourTime.visibility == View.VISIBLE)
        ViewHelper.bindText(minuteTime, minute)
        ViewHelper.setVisible(minuteDesc, minuteTime.visibility == View.VISIBLE)
        ViewHelper.bindText(secondTime, second)
        ViewHelper.setVisible(secondDesc, secondTime.visibility == View.VISIBLE)
        ViewHelper.bindText(suffixDesc, suffix              )
    }

    /**
     * Applies one color, resolved from R.color.color_bricks_primary_main_title, to all four value
     * views and clears their backgrounds; the prefix, suffix and unit labels keep their styling.
     */
    fun setCompatStyle() {
        dayTime.background = null
        dayTime.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_main_title))
        hourTime.background = null
        hourTime.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_main_title))
        minuteTime.background = null
        minuteTime.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_main_title))
        secondTime.background = null
        secondTime.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_main_title))
    }
}
