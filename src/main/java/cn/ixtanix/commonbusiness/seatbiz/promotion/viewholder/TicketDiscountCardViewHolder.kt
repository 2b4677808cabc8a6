/*
 * Binds one discount-coupon card in a RecyclerView. handleView takes the first sub-activity of a
 * CouponActivityBean and fills the price view, the title and the validity text. It then picks the
 * button background by the pioneer flag and shows either the claim button or the status icon,
 * depending on whether the coupon is still applicable. An exposure event is sent once per holder
 * instance, and the click is forwarded to the OnCouponApplyClickListener only when the coupon is
 * still claimable.
 */
package cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.commonbusiness.seatbiz.promotion.DiscountPriceView
import cn.ixtanix.commonbusiness.seatbiz.promotion.OnCouponApplyClickListener
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponActivityBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponSubActBean
import cn.ixtanix.uikit.iconfont.DMIconFontTextView
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.picturesbiz.R
import unnamed.ListUtils
import unnamed.LoginManagerProxy
import unnamed.UtTracker
import unnamed.ViewHelper

class TicketDiscountCardViewHolder(groupContainer: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(groupContainer.context).inflate(R.layout.pic_ticket_discount_card_layout, groupContainer, false)) {

    private val discountPriceDesc: DiscountPriceView = itemView.findViewById(R.id.discount_price_desc)
    private val mTitleTv: TextView = itemView.findViewById(R.id.tv_title)
    private val mDescTv: TextView = itemView.findViewById(R.id.tv_desc)
    private val ivConvertStatus: DMIconFontTextView = itemView.findViewById(R.id.iv_convert_status)
    private val mIntegralConvertBtn: TextView = itemView.findViewById(R.id.btn_integral_convert)

    /**
     * Guards the exposure event: once set, later rebinds of the same holder send no further
     * exposure, even for a different bean.
     */
    private var isExpose = false
    private var mItemId: String? = null
    private var mPageSource: String? = null

    /**
     * Only the exact lowercase string "true" counts as claimable; null, "TRUE" or any other text
     * gives false.
     */
    private fun isHasGet(isApplicable: String?): kotlin.Boolean = "true" == isApplicable

    fun handleView(bean: CouponActivityBean?, pageSource: String?, itemId: String?, position: Int,
                   couponApplyClickListener: OnCouponApplyClickListener?) {
        // Returns without touching any view when there is no first sub-activity, so the card keeps
        // whatever it showed before.
        if (bean == null || ListUtils.isEmpty(bean.subCouponActExs) ||
            bean.subCouponActExs[0] == null) {
            return
        }
        this.mItemId = itemId
        this.mPageSource = pageSource
        // Only the first entry of subCouponActExs is displayed; any further entries are ignored by
        // this holder.
        val subCouponActBean = bean.subCouponActExs[0] as CouponSubActBean
        discountPriceDesc.bindData(subCouponActBean, false)
        ViewHelper.bindText(mTitleTv, subCouponActBean.name)
        ViewHelper.bindText(mDescTv, subCouponActBean.effectiveTimeText)

        // hasGet is computed once here and captured by the click lambda below, so the click
        // behaviour matches the state seen at bind time.
        val hasGet = isHasGet(bean.isApplicable)

        if (isPioneerOpen()) {
            mIntegralConvertBtn.background = AppCompatResources.getDrawable(itemView.context, R.drawable.bg_border_corner_pioneer_9)
        } else {
            mIntegralConvertBtn.background = AppCompatResources.getDrawable(itemView.context, R.drawable.bg_border_corner_red_24)
        }

        // Claimable cards hide the status icon and label the button; otherwise the button is
        // hidden and the status icon shown.
        if (hasGet) {
            ViewHelper.setVisible(ivConvertStatus, false)
            ViewHelper.bindText(mIntegralConvertBtn, "领取")
        } else {
            ViewHelper.setVisible(mIntegralConvertBtn, false)
            ViewHelper.setVisible(ivConvertStatus, true)
        }

        if (!isExpose) {
            // coupon_status is "0" for a claimable coupon and "1" otherwise, the inverse of the
            // boolean.
            UtTracker.exposureOf(itemView).spm(mPageSource, "center", "get_coupon_${bean.indexNative}")
                    .param("item_id", mItemId)
                    .param("usercode", LoginManagerProxy.getDMUserId())
                    .param("coupon_id", bean.couponActSpreadId)
                    .param("coupon_status", if (hasGet) "0" else "1")
                    .build().expose()
            isExpose = true
        }

        // Each bind replaces the previous listener; a click on a non-claimable card does nothing.
        mIntegralConvertBtn.setOnClickListener {
            if (hasGet) {
                couponApplyClickListener?.onClick(bean, bean.indexNative,
                        bean.couponActSpreadId, subCouponActBean.name, subCouponActBean.appAsacCode)
            }
        }

    }
}
