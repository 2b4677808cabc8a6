/*
 * Shows the member-points banner after an order succeeds. The constructor inflates the layout and
 * gives the action button a rounded left-to-right gradient once. Each refreshData call then logs
 * an exposure event and builds the title with the point count highlighted. It picks the button
 * label from memberFlag and wires a click that logs a click event and then opens receiveLink.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.pictures.ut.DogCat
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.order.model.OrderSuccessMemCornMo
import com.taobao.movie.android.utils.ColorUtils
import com.taobao.movie.android.utils.ScreenUtil
import com.taobao.movie.android.utils.ShapeUtil
import kotlin.jvm.JvmOverloads
import unnamed.BridgeJsonHelper

class OrderSuccessMovieMemberCornView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val cornTitle: TextView
    private val cornAction: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.order_success_movie_mem_corn_layout, this)
        cornTitle = findViewById(R.id.cornTitle)
        cornAction = findViewById(R.id.cornAction)

        // The 16dp-radius gradient is applied once at construction, so refreshData never has to
        // restyle cornAction when it is called again with new data.
        ShapeUtil.create()
            .cornerRadius(ScreenUtil.dpToPx(16f))
            .gradient(
                GradientDrawable.Orientation.LEFT_RIGHT,
                ColorUtils.getColor(R.color.member_gradient_start),
                ColorUtils.getColor(R.color.member_gradient_end)
            ).into(cornAction)
    }

    /**
     * Every call logs a fresh exposure, so binding the same data twice reports twice. The click
     * listener is replaced on each call, so a click always uses the most recently passed
     * receiveLink.
     */
    fun refreshData(data: OrderSuccessMemCornMo) {
        DogCat.exposureDog().apply {
            setEventName("VipGetPointsExpose")
            setSpm("vipgetpoints.dgetpoints")
            addProperty("vip_status", "${UserProfileWrapper.getInstance().getVipStatus()}")
            exposure()
        }
        // Worked example: with issuePoint 120 the text is the 7-character prefix, then "120", then
        // the suffix, so the span covers indices 7 to 10, exactly the three digits.
        val text = "恭喜你购买获得${data.issuePoint}会员积分"
        val spannableStringBuilder = SpannableStringBuilder(text)
        // 高亮积分数字，前缀文案长度为 7
        spannableStringBuilder.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.vip_color)), 7, 7 + "${data.issuePoint}".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        cornTitle.text = spannableStringBuilder
        // Only memberFlag 0 gets "去看看"; any other value, including negative ones, gets "去兑换".
        if (data.memberFlag == 0) {
            cornAction.text = "去看看"
        } else {
            cornAction.text = "去兑换"
        }
        // The vip status is read when the click happens, not when data is bound. The click event
        // is logged before navigation starts.
        cornAction.setOnClickListener {
            BridgeJsonHelper.createClickCat(DogCat, "VipGetPointsClick", "vipgetpoints.dgetpoints").apply {
                addProperty("vip_status", "${UserProfileWrapper.getInstance().getVipStatus()}")
                setRealTime(true)
                click()
            }
            MovieNavigator.openUrl(context, data.receiveLink)
        }
    }
}
