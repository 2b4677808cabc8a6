package cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.ixtanix.common.member.MemberFlag
import com.alibaba.pictures.bricks.view.VipPromotionTagView

/**
 * The senior-member line of a credits exchange confirmation: the member tag with the credits
 * discount ("积分X折", as the exchange layer shows it) and the credits that the discount saves.
 */
class SeniorVipAdditionalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val tagView = VipPromotionTagView(context)
    private val reductionView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(tagView)
        addView(reductionView)
    }

    /** A null or zero reduction hides the saved-credits text. */
    fun setData(discount: Int?, reductionScore: Int?, memberLevel: Int?) {
        tagView.setData(MemberFlag.shortTag(memberLevel), "积分${discount}折")
        if (reductionScore == null || reductionScore == 0) {
            reductionView.visibility = View.GONE
        } else {
            reductionView.text = "-${reductionScore}积分"
            reductionView.visibility = View.VISIBLE
        }
    }
}
