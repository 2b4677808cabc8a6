/*
 * Binds a member-points exchange coupon card and runs its confirm dialog. handleView fills the
 * tag, price, title, points and button from a CouponActivityBean and picks one of three visual
 * states from isMaxVipEnable and isMaxVipHasChange. It sends a single exposure per holder and
 * wires the convert layout to onExchangeClick. When the coupon is exchangeable, that click builds
 * a BricksThemeDialog through setVipClickListener. The dialog's confirm, cancel and close
 * callbacks go to the companion functions, which read the page source, item id and listener that
 * handleView stored on the holder. handleView must therefore run before any click.
 */
package cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.commonbusiness.seatbiz.promotion.DiscountPriceView
import cn.ixtanix.commonbusiness.seatbiz.promotion.NcovPromotionFragment
import cn.ixtanix.commonbusiness.seatbiz.promotion.OnCouponApplyClickListener
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponActivityBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponSubActBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.UserProfitInfoBean
import cn.ixtanix.uikit.iconfont.DMIconFontTextView
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.BricksThemeDialog
import com.alibaba.pictures.picturesbiz.R
import unnamed.ListUtils
import unnamed.LoginManagerProxy
import unnamed.UtTracker
import unnamed.VipUtils
import unnamed.ViewHelper

class TmVipProfitDiscountCardViewHolder(groupContainer: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(groupContainer.context).inflate(R.layout.tm_vip_profit_card_layout, groupContainer, false)) {

    private val discountPriceDesc: DiscountPriceView = itemView.findViewById(R.id.discount_price_desc)
    private val mTitleTv: TextView = itemView.findViewById(R.id.tv_title)
    private val mDescTv: TextView = itemView.findViewById(R.id.tv_desc)
    private val mConvertLayout: LinearLayout = itemView.findViewById(R.id.ll_integral_convert)
    private val mIntegralConvertBtn: TextView = itemView.findViewById(R.id.btn_integral_convert)
    private val mIntegralValueLayout: LinearLayout = itemView.findViewById(R.id.ll_integral_value)
    private val mIntegralValue: TextView = itemView.findViewById(R.id.btn_integral_value)
    private val mIntegralDes: TextView = itemView.findViewById(R.id.btn_integral_des)
    private val ivStatus: DMIconFontTextView = itemView.findViewById(R.id.iv_convert_status)
    private val mVipTag: TextView = itemView.findViewById(R.id.tv_vip_tag)
    private val mVipTagLayout: LinearLayout = itemView.findViewById(R.id.vip_tag)
    /**
     * Stored at bind time and read later by onConfirmClick; if it is null, confirming the dialog
     * sends neither the click event nor the conversion call.
     */
    private var mOnCouponApplyClickListener: OnCouponApplyClickListener? = null

    /**
     * Set after the first exposure, so rebinding this holder with another bean sends no new
     * exposure.
     */
    private var isExpose = false
    private var mItemId: String? = null
    private var mPageSource: String? = null
    /**
     * Holds the last dialog created, so a second tap while it is still showing does not open
     * another one.
     */
    private var dialog: BricksThemeDialog? = null

    /**
     * Reused buffer for the dialog's confirm message, cleared before each use.
     */
    private val builder = StringBuilder()

    fun handleView(bean: CouponActivityBean?, profitInfoBean: UserProfitInfoBean?, pageSource: String?,
                   itemId: String?, position: Int, couponApplyClickListener: OnCouponApplyClickListener?,
                   vipType: String?) {
        // Leaves the card untouched when there is no first sub-activity to display.
        if (bean == null || ListUtils.isEmpty(bean.subCouponActExs) ||
            bean.subCouponActExs[0] == null) {
            return
        }
        this.mItemId = itemId
        this.mPageSource = pageSource
        this.mOnCouponApplyClickListener = couponApplyClickListener
        val subCouponActBean = bean.subCouponActExs[0] as CouponSubActBean

        // For a V2 vip type, the tag text comes from the bean's required member level; otherwise
        // it is the fixed string resource. The tag layout is hidden whenever the resulting text is
        // empty.
        val vipString = if (VipUtils.isV2Version(vipType)) {
            bean.requiredMemberLevelStr
        } else {
            itemView.context.getString(R.string.promotion_vip_coupon_tag)
        }
        ViewHelper.bindText(mVipTag, vipString)
        ViewHelper.setVisible(mVipTagLayout, !TextUtils.isEmpty(vipString))

        discountPriceDesc.bindData(subCouponActBean, true)
        ViewHelper.bindText(mTitleTv, subCouponActBean.name)
        ViewHelper.bindText(mDescTv, subCouponActBean.effectiveTimeText)

        // 积分
        if (TextUtils.isEmpty(bean.profitPoint)) {
            // The points row is hidden entirely when profitPoint is empty, rather than showing a
            // blank value.
            ViewHelper.setVisible(mIntegralValueLayout, false)
        } else {
            mIntegralValue.setText(bean.profitPoint)
            ViewHelper.setVisible(mIntegralValueLayout, true)
        }

        ViewHelper.bindText(mIntegralDes, bean.discountDesc)
        // A null or empty button text from the bean becomes an empty label.
        mIntegralConvertBtn.text = if (!TextUtils.isEmpty(bean.profitDrawButtonText)) bean.profitDrawButtonText else ""
        // Half opacity marks the button as not exchangeable at this moment.
        mIntegralConvertBtn.setAlpha(if (bean.isMaxVipEnable) 1.0f else 0.5f)

        // Three exclusive states, checked in order: exchangeable now, already exchanged by this
        // user (status icon only), or not eligible (button shown in its low-score style). If both
        // flags are true, the exchangeable state wins.
        if (bean.isMaxVipEnable) {
            // 当次有资格兑换高等级优惠券
            ViewHelper.setVisible(ivStatus, false)
            ViewHelper.setVisible(mConvertLayout, true)
            if (isPioneerOpen()) {
                mIntegralConvertBtn.setBackgroundResource(R.drawable.tm_vip_profit_action_pioneer_bg)
            } else {
                mIntegralConvertBtn.setBackgroundResource(R.drawable.tm_vip_profit_action_bg)
            }
            mIntegralConvertBtn.setTextColor(Color.parseColor("#FFE4DE"))
        } else if (bean.isMaxVipHasChange) {
            // 最高等级优惠券本人领取过
            ViewHelper.setVisible(ivStatus, true)
            ViewHelper.setVisible(mConvertLayout, false)
        } else {
            // 不符合兑换条件
            ViewHelper.setVisible(ivStatus, false)
            ViewHelper.setVisible(mConvertLayout, true)
            if (isPioneerOpen()) {
                mIntegralConvertBtn.setBackgroundResource(R.drawable.tm_vip_profit_litter_score_pioneer_bg)
            } else {
                mIntegralConvertBtn.setBackgroundResource(R.drawable.tm_vip_profit_litter_score_bg)
            }
            mIntegralConvertBtn.setTextColor(Color.parseColor("#5F6672"))
        }

        if (!isExpose) {
            // A missing profit info or vip level is reported as "0".
            val value = profitInfoBean?.vipLevel?.toString() ?: "0"
            val exposeMap = mapOf(
                    "item_id" to itemId,
                    "usercode" to LoginManagerProxy.getDMUserId(),
                    "vip_status" to value,
                    "btn_status" to bean.profitDrawStatus,
                    "profitPoolId" to bean.profitPoolId
            )
            UtTracker.exposureOf(itemView).spm(pageSource, NcovPromotionFragment.DOGCAT_MODULE, "exchange_${bean.indexNative}").params(exposeMap).build().expose()
            isExpose = true
        }

        // The listener goes on the whole convert layout, not just the button, and is replaced on
        // each bind.
        val multiClickListener = View.OnClickListener { view -> onExchangeClick(pageSource, bean, this, profitInfoBean, view) }
        mConvertLayout.setOnClickListener(multiClickListener)
    }

    /**
     * Despite the name, this builds and shows the confirm-exchange dialog; position is the bean's
     * indexNative as passed by onExchangeClick.
     */
    private fun setVipClickListener(bean: CouponActivityBean?, profitInfoBean: UserProfitInfoBean?, position: Int) {
        if (bean == null || bean.subCouponActExs == null || bean.subCouponActExs.size == 0) {
            return
        }
        // Calling toString on a nullable value yields the text "null" when the level is missing,
        // unlike the "0" default used in handleView.
        val value = profitInfoBean?.vipLevel.toString()
        val blue = ContextCompat.getColor(itemView.context, R.color.color_vip_2)
        val white = ContextCompat.getColor(itemView.context, R.color.white)

        builder.delete(0, builder.length)
        builder.append("本次兑换将消耗")
        // indexStart and indexEnd bracket only the inserted points value. For example, with
        // profitPoint "200", the seven-character prefix gives indexStart 7 and indexEnd 10, so
        // only "200" is coloured.
        val indexStart = builder.length
        builder.append(bean.profitPoint)
        val indexEnd = builder.length
        builder.append("积分\n（当前有${bean.profitCurrentPoint}积分）")
        val confirmText = builder.toString()
        val firstMessage = SpannableString(confirmText)
        firstMessage.setSpan(ForegroundColorSpan(blue), indexStart, indexEnd,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        var secondMessage: SpannableString? = null
        // The rules block is added only when desc is non-empty; otherwise subMessage receives
        // null.
        if (!TextUtils.isEmpty(bean.desc)) {
            val content = "使用规则\n${bean.desc}"
            secondMessage = SpannableString(content)
            val blackColor = Color.parseColor("#000000")
            // Offsets 0 to 4 cover the four-character heading before the newline, which is drawn
            // black at 16dp while the rule text keeps the default style.
            secondMessage.setSpan(ForegroundColorSpan(blackColor), 0, 4,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            secondMessage.setSpan(AbsoluteSizeSpan(/* size = */ 16, /* dip = */ true), 0, 4,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // An existing dialog that is still showing blocks a new one, so repeated taps do not stack
        // dialogs.
        dialog?.let {
            if (it.isShowing) {
                return
            }
        }
        dialog = BricksThemeDialog(itemView.context)
        dialog?.let {
            if (it.isShowing) {
                return
            }
            val exposeMap = mutableMapOf(
                "item_id" to (mItemId ?: "0"),
                "usercode" to (LoginManagerProxy.getDMUserId() ?: "0"),
                "vip_status" to value,
                "profitPoolId" to bean.profitPoolId
            )
            // The extra discount view is added only when a discount description exists and the
            // reduction is strictly positive; zero or null skips it.
            val reduceProfitPoint = bean.getReductionProfitPoint()
            val descView = bean.getProfitPointDiscount()
            if (descView != null && reduceProfitPoint != null && reduceProfitPoint > 0) {
                val additional = SeniorVipAdditionalView(itemView.context)
                additional.setData(descView, reduceProfitPoint, profitInfoBean?.vipLevel)
                it.addExtraView(additional)
            }

            it.icon(R.drawable.score_icon_v2).iconSize(275, 83).backgroundSize(275, 55)
                    .backgroundImage(R.drawable.score_bg_v2).messageGravity(Gravity.START)
                    .title("确认兑换此优惠券吗").message(firstMessage).subMessage(secondMessage)
                    .cancelBackground(R.drawable.bg_vip_exchange_dialog_cancel_v2)
                    .confirmBackground(R.drawable.bg_vip_exchange_dialog_confirm_v2)
            // Confirm and close forward to the companion functions with this holder. Cancel only
            // dismisses the dialog and logs no click.
            it.confirmButton("确认兑换", white) { view -> onConfirmClick(this, value, bean, position, view) }
                    .cancelButton("取消", blue) { dialogInterface, _ -> dialogInterface.dismiss() }
                    .closeIcon(true) { view -> onCancelClick(this, value, bean, view) }
            // The dialog is shown only on a live Activity context. The two button exposures are
            // sent only when the dialog actually appears.
            if (itemView.context != null && itemView.context is Activity && !(itemView.context as Activity).isFinishing
                    && !(itemView.context as Activity).isDestroyed) {
                it.show()

                UtTracker.exposure()
                        .spm(mPageSource, NcovPromotionFragment.DOGCAT_MODULE, "cancel").params(exposeMap).build().expose()

                UtTracker.exposure()
                        .spm(mPageSource, NcovPromotionFragment.DOGCAT_MODULE, "confirm").params(exposeMap).build().expose()
            }
        }
    }

    companion object {
        @JvmStatic
        fun onCancelClick(holder: TmVipProfitDiscountCardViewHolder, vipLevel: String?, bean: CouponActivityBean, view: View) {
            UtTracker.click()
                .clickSpm(holder.mPageSource, NcovPromotionFragment.DOGCAT_MODULE, "cancel")
                .clickParam("item_id", holder.mItemId)
                .clickParam("usercode", LoginManagerProxy.getDMUserId())
                .clickParam("vip_status", vipLevel)
                .clickParam("profitPoolId", bean.profitPoolId)
                .commit()
        }

        /**
         * The click is always logged, whatever the card's state; the dialog opens only when the
         * coupon is exchangeable now.
         */
        @JvmStatic
        fun onExchangeClick(pageSource: String?, bean: CouponActivityBean, holder: TmVipProfitDiscountCardViewHolder, profitInfoBean: UserProfitInfoBean?, view: View) {
            UtTracker.click()
                .clickSpm(pageSource, NcovPromotionFragment.DOGCAT_MODULE, "exchange_${bean.indexNative}")
                .clickParam("item_id", holder.mItemId)
                .clickParam("usercode", LoginManagerProxy.getDMUserId())
                .clickParam("vip_status", profitInfoBean?.vipLevel?.toString())
                .clickParam("btn_status", bean.profitDrawStatus)
                .clickParam("profitPoolId", bean.profitPoolId)
                .withFlag(false)
                .commit()
            if (bean.isMaxVipEnable) {
                // bean.indexNative is passed as the position, so onIntegralConvertClick later
                // receives the bean's own index, not the adapter position.
                holder.setVipClickListener(bean, profitInfoBean, bean.indexNative)
            }
        }

        @JvmStatic
        fun onConfirmClick(holder: TmVipProfitDiscountCardViewHolder, vipLevel: String?,
                               bean: CouponActivityBean, position: Int, view: View) {
            // Both the confirm click event and the conversion request depend on a listener having
            // been stored by handleView.
            holder.mOnCouponApplyClickListener?.apply {
                UtTracker.click()
                    .clickSpm(holder.mPageSource, NcovPromotionFragment.DOGCAT_MODULE, "confirm")
                    .clickParam("item_id", holder.mItemId)
                    .clickParam("usercode", LoginManagerProxy.getDMUserId())
                    .clickParam("vip_status", vipLevel)
                    .clickParam("profitPoolId", bean.profitPoolId)
                    .commit()
                // The conversion is handed to the listener with the spread id, the exchange flag
                // and the asac value taken from the bean.
                onIntegralConvertClick(position, bean.profitPoolSpreadId, bean.exchange4Dm, bean.profitAsac)
            }
        }
    }

}
