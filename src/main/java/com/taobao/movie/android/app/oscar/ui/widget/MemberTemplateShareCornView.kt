/*
 * A rounded banner that tells the user how many member points a review earns, with an action
 * button that opens the data's receive link. Construction inflates the layout, paints the rounded
 * and gradient backgrounds, wires the close button and sends an exposure event. refreshData stores
 * the data and sets visibility from issuePoint. show() displays the banner only once data has
 * arrived and the user has not closed it, while hide() always hides it.
 */
package com.taobao.movie.android.app.oscar.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.order.model.OrderSuccessMemCornMo
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import com.taobao.movie.android.common.userprofile.UserProfileManager
import unnamed.UtTracker

class MemberTemplateShareCornView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    private val cornAction: TextView
    private val cornContent: TextView
    private val cRoot: View
    /**
     * Set to true by the close button and never reset here, so after a close, show() no longer
     * brings the banner back.
     */
    var haveClickClose: Boolean = false
    /**
     * Assigned only in refreshData; show() requires it to be non-null.
     */
    private var mData: OrderSuccessMemCornMo? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.member_template_share_corn_layout, this)
        cornAction = findViewById(R.id.cornAction)
        cornContent = findViewById(R.id.cornContent)
        cRoot = findViewById(R.id.cRoot)
        ShapeBuilder.create().setCornerRadius(DensityUtil4.dp2px(9.0f))
            .setSolidColor(ResourceUtils.getColor(R.color.color_tpp_primary_50_black)).applyTo(cRoot)

        ShapeBuilder.create().setCornerRadius(DensityUtil4.dp2pxFloat(27.0f))
            .setGradient(
                GradientDrawable.Orientation.LEFT_RIGHT,
                ResourceUtils.getColor(R.color.member_gradient_start),
                ResourceUtils.getColor(R.color.member_gradient_end)
            ).applyTo(cornAction)

        findViewById<View>(R.id.item_corn_close).setOnClickListener {
            visibility = GONE
            haveClickClose = true
        }
        // Sent once for each constructed view, before any data is bound and whatever the
        // visibility.
        UtTracker.expose(this).setEventName("VipGetPointsExpose").setSpm("vipgetpoints.dgetpoints")
            .addParam("vip_status", UserProfileManager.getInstance().getMemberFlag().toString()).send()
    }

    fun hide() {
        visibility = GONE
    }

    fun show() {
        if (!haveClickClose && mData != null) visibility = VISIBLE
    }

    fun refreshData(data: OrderSuccessMemCornMo) {
        mData = data
        // mData is assigned before this check, so it is kept even when the banner is hidden for
        // having no points.
        if (data.issuePoint <= 0) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            val str = "评价获得${data.issuePoint}会员积分，可兑专享福利"
            val s = SpannableStringBuilder(str)
                ?.apply {
                    // The fixed prefix before the number is four characters long, so for
                    // issuePoint 120 the span runs from index 4 to 7 and colors exactly the digits
                    // "120".
                    setSpan(
                        ForegroundColorSpan(ResourceUtils.getColor(R.color.vip_color)),
                        4, data.issuePoint.toString().length + 4,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            cornContent.text = s
            // A memberFlag of 0 gets one label, and any other value gets the other.
            if (data.memberFlag == 0) {
                cornAction.text = "去看看"
            } else {
                cornAction.text = "去兑换"
            }
            // The listener is replaced on every refresh, so a tap always uses the receiveLink of
            // the most recently bound data.
            cornAction.setOnClickListener {
                UtTracker.click().setEnabled(true).setEventName("VipGetPointsClick").setSpm("vipgetpoints.dgetpoints")
                    .addParam("vip_status", UserProfileManager.getInstance().getMemberFlag().toString())
                    .send()
                MovieNavigator.canOpenUrl(context, data.receiveLink)
            }
        }
    }
}
