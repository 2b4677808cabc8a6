/*
 * Renders one coupon row in a RecyclerView list and records its exposure and clicks.
 * onBindViewHolder submits an exposure record, then passes the BizCouponsMo, the selectable flag
 * and a click listener to ViewHolder.bindCouponMo, which converts the model into a CouponVO for
 * the CouponView. Clicks come back through that listener and become list events for the item's
 * owner. Every method first asks InstrumentAPI whether the companion's surgeon handles its key,
 * and if so delegates to it and skips its own body.
 */
package com.taobao.movie.android.app.ui.product.item

import android.text.TextUtils
import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.ui.coupon.CouponStyle
import com.taobao.movie.android.app.ui.coupon.CouponVO
import com.taobao.movie.android.app.ui.coupon.CouponView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.product.model.BizCouponsMo
import com.taobao.movie.android.utils.DateUtils
import java.util.Date
import unnamed.ClickTrackBuilder
import unnamed.ResourceUtils
import unnamed.TrackingBuilder

/**
 * 优惠劵item
 */
class DMPrivilegeItem(
    data: BizCouponsMo,
    private val selectable: Boolean,
    listener: RecyclerExtDataItem.OnItemEventListener<*>?
) : RecyclerExtDataItem<DMPrivilegeItem.ViewHolder, BizCouponsMo>(data, listener) {

    /**
     * Nothing is bound when data is null. The tracking index is the adapter position minus one;
     * for example, position 3 gives itemIndex 2 and spm "coupon_privilege.ditem_2". The click
     * listener captures the same index, so exposure and click records match.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, viewHolder))
            return
        }
        if (this.data != null) {
            // 埋点用的序号
            val itemIndex = this.position - 1
            val audExpo = TrackingBuilder()
            audExpo.setView(viewHolder.itemView)
            audExpo.setPageName("PrivilegeExpose")
            audExpo.setSpm("coupon_privilege.ditem_" + itemIndex)
            audExpo.addProperty {
                Pair(
                    "coupon_id", data.activityId.toString()
                )
            }
            audExpo.submit()
            // The same listener is set on the whole row and, for usable coupons with a url, on the
            // coupon's action button.
            viewHolder.bindCouponMo(data, selectable, View.OnClickListener { v ->
                val clickSurgeon = `$surgeonFlag`
                if (InstrumentAPI.support(clickSurgeon, "3")) {
                    clickSurgeon!!.`surgeon$dispatch`("3", arrayOf(this, itemIndex, v))
                } else if (v.id == R.id.btn_action) {
                    dispatchEvent(1538, data)
                } else {
                    dispatchEvent(1537, data)
                    val actionCustom = ClickTrackBuilder()
                    actionCustom.setEventId("PrivilegeClick")
                    actionCustom.setSpm("coupon_privilege.ditem_" + itemIndex)
                    actionCustom.setAutoExpose(true)
                    actionCustom.addParam {
                        Pair(
                            "coupon_id", data.activityId.toString()
                        )
                    }
                    actionCustom.send()
                }
            })
        }
    }

    /**
     * The layout must contain a CouponView with id coupon_view, because ViewHolder looks it up.
     */
    override fun getLayoutId(): Int {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf(this)) as Int
        } else {
            R.layout.item_coupon_layout
        }
    }

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<DMPrivilegeItem>(itemView) {

        val couponView: CouponView
            get() {
                val surgeon = `$surgeonFlag`
                return if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon!!.`surgeon$dispatch`("1", arrayOf(this)) as CouponView
                } else {
                    couponViewInstance
                }
            }
        private val couponViewInstance: CouponView = itemView.findViewById<CouponView>(R.id.coupon_view)

        /**
         * A fresh CouponVO is built on every bind, so an empty title or subTitle leaves hint or
         * priceText at CouponVO's defaults. When the row is not enabled, the description is an
         * absolute expiry time built from gmtExpire rather than gmtExpireDesc.
         */
        fun bindCouponMo(mo: BizCouponsMo, enabled: Boolean, listener: View.OnClickListener) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon!!.`surgeon$dispatch`("2", arrayOf(this, mo, enabled, listener))
                return
            }

            itemView.setOnClickListener(listener)
            val vo = CouponVO()
            if (!TextUtils.isEmpty(mo.title)) {
                vo.hint = mo.title
            }
            vo.cinemaName = mo.logoUrl
            if (!TextUtils.isEmpty(mo.subTitle)) {
                vo.priceText = mo.subTitle
            }
            vo.extraInfo = mo.getTypeDesc
            vo.description = if (enabled) {
                mo.gmtExpireDesc
            } else {
                "有效期至${DateUtils.formatDateMinute2(Date(mo.gmtExpire))}"
            }
            // Statuses map by enum name: APPROVED to used, INVALID to invalid, and EXPIRE to
            // expired. Any other valid name gets the use button only when url is non-empty. A
            // string matching no DiscountStatus name makes valueOf throw, which is caught, leaving
            // both status and button unset.
            if (!TextUtils.isEmpty(mo.status)) {
                try {
                    when (BizCouponsMo.DiscountStatus.valueOf(mo.status)) {
                        BizCouponsMo.DiscountStatus.APPROVED -> {
                            vo.couponStatus = CouponVO.CouponStatus.USED
                        }
                        BizCouponsMo.DiscountStatus.INVALID -> {
                            vo.couponStatus = CouponVO.CouponStatus.INVALID
                        }
                        BizCouponsMo.DiscountStatus.EXPIRE -> {
                            vo.couponStatus = CouponVO.CouponStatus.EXPIRED
                        }
                        else -> {
                            if (!mo.url.isNullOrEmpty()) {
                                vo.actionUrl = ResourceUtils.getString(R.string.discount_button_coupon_use)
                                vo.clickListener = listener
                            }
                        }
                    }
                } catch (e: IllegalArgumentException) {
                }
            }
            vo.enabled = enabled
            // Coupons with fromHappyCoin use the VIP style; all others use the normal style.
            vo.imageStyle = if (mo.fromHappyCoin) {
                CouponStyle.VipCouponStyle
            } else {
                CouponStyle.NormalCouponStyle
            }
            couponViewInstance.bindData(vo)
        }

        companion object {
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null
        }
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
