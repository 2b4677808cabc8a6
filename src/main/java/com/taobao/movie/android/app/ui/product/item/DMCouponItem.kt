/*
 * Turns a BizCouponsMo into a CouponVO and binds it to the CouponView of a RecyclerView list item.
 * onBindViewHolder derives each display field from the model: hint from the title, price symbol
 * and rule from qualificationType, limit text, expiry shown as text or as a date, and a status
 * mapped from the status string. Clicks on the whole item and on the action button share one 500
 * ms debounce. Each accepted click is passed to the item listener through dispatchEvent with the
 * coupon data, using a different event code for the button.
 */
package com.taobao.movie.android.app.ui.product.item

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.ui.coupon.CouponStyle
import com.taobao.movie.android.app.ui.coupon.CouponVO
import com.taobao.movie.android.app.ui.coupon.CouponView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.product.model.BizCouponsMo
import com.taobao.movie.shawshank.time.TimeSyncer
import java.util.Date
import unnamed.ResourceUtils

class DMCouponItem(data: BizCouponsMo?, private val showUseAction: Boolean, listener: RecyclerExtDataItem.OnItemEventListener<*>?) : RecyclerExtDataItem<DMCouponItem.ViewHolder, BizCouponsMo>(data, listener), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.item_coupon_layout

    override fun onBindViewHolder(holder: ViewHolder) {
        val itemHolder = holder as ViewHolder

        if (data != null) {
            val tikCouponVO = CouponVO()

            // Only a non-empty title overrides the CouponVO default hint.
            if (!TextUtils.isEmpty((data as BizCouponsMo).title)) {
                tikCouponVO.hint = (data as BizCouponsMo).title
            }

            val mo = data as BizCouponsMo
            // Types 1 and 2 put "¥" in validPeriod and drop the first character of typeDesc to
            // form the rule, e.g. "X20" becomes "20". A typeDesc of one character or fewer leaves
            // the rule unset. Type 11 uses typeDesc whole, even if it is null. Other types set
            // none of these fields.
            when (mo.qualificationType) {
                1 -> {
                    tikCouponVO.validPeriod = "¥"
                    mo.fCodeLabel?.typeDesc?.takeUnless {
                        it.isEmpty() || it.length <= 1
                    }?.let { tikCouponVO.rule = it.substring(1, it.length) }
                }
                2 -> {
                    tikCouponVO.validPeriod = "¥"
                    mo.fCodeLabel?.typeDesc?.takeUnless {
                        it.isEmpty() || it.length <= 1
                    }?.let { tikCouponVO.rule = it.substring(1, it.length) }
                    tikCouponVO.useLimit = "兑"
                }
                11 -> {
                    tikCouponVO.rule = mo.fCodeLabel?.typeDesc
                }
            }

            // limitDesc is preferred. Otherwise subTitle is used, even if it is empty.
            if (!TextUtils.isEmpty((data as BizCouponsMo).limitDesc)) {
                tikCouponVO.originalPriceText = (data as BizCouponsMo).limitDesc
            } else {
                tikCouponVO.originalPriceText = (data as BizCouponsMo).subTitle
            }

            mo.fCodeLabel?.let { tikCouponVO.tags = it.supportLabels }
            // Becomes an empty string when there is no fCodeLabel or startFee is null.
            tikCouponVO.priceText = mo.fCodeLabel?.startFee ?: ""
            tikCouponVO.extraInfo = mo.getTypeDesc

            // 3*24*60*60*1000 = 259,200,000 ms, which is three days, measured against the
            // server-synced clock. If more than three days remain, gmtExpireDesc text is shown.
            // Otherwise the exact expiry Date is shown; for example, a coupon expiring in two days
            // gets expireDate.
            if (mo.gmtExpire - TimeSyncer.currentServerTime() > 3 * 24 * 60 * 60 * 1000) {
                tikCouponVO.description = (data as BizCouponsMo).gmtExpireDesc
            } else {
                tikCouponVO.expireDate = Date((data as BizCouponsMo).gmtExpire)
            }

            try {
                // valueOf throws IllegalArgumentException for a status name not in DiscountStatus.
                // The catch lets such a coupon still render, just without a status.
                when (BizCouponsMo.DiscountStatus.valueOf(mo.status)) {
                    BizCouponsMo.DiscountStatus.NORMAL -> {
                        // The use button and its listener appear only for NORMAL coupons, when
                        // showUseAction is true and the url is non-empty.
                        if (showUseAction && mo.url?.isNotEmpty() == true) {
                            tikCouponVO.actionUrl = ResourceUtils.getString(R.string.discount_button_coupon_use)
                            tikCouponVO.clickListener = this
                        }
                    }
                    BizCouponsMo.DiscountStatus.LOCKED ->
                        tikCouponVO.couponStatus = CouponVO.CouponStatus.USING
                    BizCouponsMo.DiscountStatus.APPROVED ->
                        tikCouponVO.couponStatus = CouponVO.CouponStatus.USED
                    BizCouponsMo.DiscountStatus.EXPIRE ->
                        tikCouponVO.couponStatus = CouponVO.CouponStatus.EXPIRED
                    BizCouponsMo.DiscountStatus.INVALID ->
                        tikCouponVO.couponStatus = CouponVO.CouponStatus.INVALID
                    else -> {}
                }
            } catch (e: IllegalArgumentException) {
            }

            // enabled follows showUseAction alone, whatever the coupon's status.
            tikCouponVO.enabled = showUseAction
            tikCouponVO.imageStyle = if (mo.isNeedShowMemStyle()) CouponStyle.VipCouponStyle else CouponStyle.NormalCouponStyle

            itemHolder.couponView.bindData(tikCouponVO)
            itemHolder.itemView.setOnClickListener(this)
        }
    }

    /**
     * Kept per item instance and shared by button and item clicks.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val clickTime = System.currentTimeMillis()
        // Drops any click less than 500 ms after the last accepted one. For example, with clicks
        // at 1000 and 1300 the second is ignored, while a click at 1600 is accepted because 600 ms
        // have passed.
        if (clickTime - lastClickTime < 500) {
            return
        }
        lastClickTime = clickTime

        // The action button sends its own event code, and every other view sends the item event
        // code.
        if (v.id == R.id.btn_action) {
            dispatchEvent(1027, data)
        } else {
            dispatchEvent(1025, data)
        }
    }

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<DMCouponItem>(itemView) {
        val couponView: CouponView = itemView.findViewById(R.id.coupon_view)

    }
}
