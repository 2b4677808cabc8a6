/*
 * A two-part tag made of a content label, a status label and a divider line, inflated into this
 * FrameLayout at construction. Callers style it through initColorAndContent, which sets both texts
 * and picks one of two looks. In solid mode the whole view gets a white rounded background, with
 * an optional stroke and divider in lineColor. Otherwise each label gets its own background filled
 * with color, using mirrored corner radii (3/2 against 2/3 dp), and the divider turns white on
 * that color.
 */
package com.taobao.movie.android.commonui.vipexchange

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.taobao.movie.android.app.ui.widget.OrderListDivideView
import com.taobao.movie.android.bricks.R
import unnamed.DensityUtil4
import unnamed.ShapeBuilder

class ScheduleTicketTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val contentTxt: TextView
    private val tvStatus: TextView
    private val lineView: OrderListDivideView

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.ticket_activity_tag_view, this, true)
        contentTxt = rootView.findViewById(R.id.tv_content)
        tvStatus = rootView.findViewById(R.id.tv_status)
        lineView = rootView.findViewById(R.id.v_schedule_tip_line)
        lineView.setHeight(3)
    }

    /**
     *
     * @param contentText  文本内容
     * @param statusText   状态
     * @param isSolid      是否为实心
     * @param color        主题色
     * @param lineColor    虚线颜色
     * @param textColor    文本色
     */
    fun initColorAndContent(
        contentText: String?,
        statusText: String?,
        isSolid: Boolean,
        @ColorInt color: Int,
        @ColorInt lineColor: Int?,
        @ColorInt textColor: Int = Color.WHITE
    ) {
        contentTxt.text = contentText
        tvStatus.text = statusText

        if (isSolid) {
            ShapeBuilder.create()
                .radius(DensityUtil4.dp2px(3f))
                .solid(Color.WHITE)
                .apply {
                    // A null lineColor skips both the stroke and the divider color, so the divider
                    // keeps whatever color it already had.
                    lineColor?.also {
                        stroke(1, it)
                        lineView.setColor(it)
                    }
                }
                .applyTo(this)
        }
        else {
            // The view's own background is not touched in this branch; only the two labels and the
            // divider are painted.
            ShapeBuilder.create()
                .cornerRadii(DensityUtil4.dp2px(3f), DensityUtil4.dp2px(2f), DensityUtil4.dp2px(3f), DensityUtil4.dp2px(2f))
                .solid(color)
                .applyTo(contentTxt)

            ShapeBuilder.create()
                .cornerRadii(DensityUtil4.dp2px(2f), DensityUtil4.dp2px(3f), DensityUtil4.dp2px(2f), DensityUtil4.dp2px(3f))
                .radius(DensityUtil4.dp2px(3f))
                .solid(color)
                .applyTo(tvStatus)

            lineView.setBackgroundColor(color)
            lineView.setColor(Color.WHITE)
        }
        // Sizes are in dip units, so font scaling does not enlarge the status text: 8 in solid
        // mode and 10 otherwise.
        tvStatus.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            if (isSolid) 8f else 10f
        )
        contentTxt.setTextColor(textColor)
        tvStatus.setTextColor(textColor)
    }
}
