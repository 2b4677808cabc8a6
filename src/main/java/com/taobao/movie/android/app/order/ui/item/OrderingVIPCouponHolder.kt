/*
 * Binds a CouponItemVO into a recycler row that shows a VIP coupon's title, icon, amount text and
 * an expiry countdown. The init block looks up the child views once, and only when itemView is
 * non-null, then applies the theme to the strong-guide label; renderData reads those lateinit
 * fields, so it depends on init having found them. renderData logs an exposure, fills the views,
 * starts a countdown whose timeout calls showExpired, and sets a row click that goes to
 * onCouponClick. Each of these three methods first hands its arguments to `$surgeonFlag` under its
 * own id ("1", "2", "3") when that object supports the id, then returns without running its own
 * body.
 */
package com.taobao.movie.android.app.order.ui.item

import android.view.View
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.commonui.widget.TimerTextView
import com.taobao.movie.android.integration.order.model.CouponItemVO
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.DateUtils
import unnamed.ColorTheme
import unnamed.MoImageFitHelper
import unnamed.BooleanUtil
import unnamed.bindCountdown
import unnamed.UtClickHelper
import unnamed.DensityUtil4
import unnamed.UtTracker
import unnamed.ToastHelper2
import unnamed.ExposeTracker2

class OrderingVIPCouponHolder(itemView: View?) :
    CustomRecyclerViewHolder<OrderingVIPCouponItem>(itemView) {

    private lateinit var vipCouponTitle: TextView
    private lateinit var imgVip: MoImageView
    private lateinit var timerTextView: TimerTextView
    private lateinit var amountDes: TextView

    private lateinit var strongGuide: TextView

    /**
     * If itemView is null, no view is looked up, so the lateinit fields stay unset and reading
     * them in renderData throws UninitializedPropertyAccessException.
     */
    init {
        itemView?.let {
            vipCouponTitle = it.findViewById(R.id.ordering_vip_coupon_title)
            imgVip = it.findViewById(R.id.img_vip)
            timerTextView = it.findViewById(R.id.ordering_vip_coupon_countdown_timer)
            amountDes = it.findViewById(R.id.ordering_vip_coupon_amount)
            strongGuide = it.findViewById(R.id.tv_strong_guide)
            // Text colour and background come from ColorTheme, with selectInt choosing between the
            // plain drawable and the _dm drawable.
            strongGuide.setTextColor(ColorTheme.primaryColor())
            strongGuide.setBackgroundResource(
                ColorTheme.selectInt(
                    R.drawable.bg_order_item_strong_guide,
                    R.drawable.bg_order_item_strong_guide_dm
                )
            )
        }
    }

    fun renderData(vo: CouponItemVO?, event: OrderEvent?) {
        `$surgeonFlag`?.let {
            if(InstrumentAPI.support(it, "1")){
                it.`surgeon$dispatch`("1",arrayOf(this,vo,event))
                return
            }
        }
        // A null vo leaves the views as they were, logs no exposure and leaves the click listener
        // unchanged.
        vo ?: return
        // 曝光
        ExposeTracker2.buildExpose(UtTracker.instance, itemView, "ZaoniaoExpose", "zaoniao.dbtn")
            .addProperty("vipitem_id", BooleanUtil.toText(vo.profitId))
            .commit()
        vipCouponTitle.text = vo.title
        // The icon is loaded only for a non-empty string; otherwise imgVip keeps whatever image it
        // already showed, which carries over when a holder is reused.
        vo.icon?.takeIf { it.isNotEmpty() }?.apply {
            MoImageFitHelper.loadFitWidthView(imgVip, DensityUtil4.dpToPx(15f), vo.icon)
        }
        // Exactly one of strongGuide and amountDes shows the description: guideStatus 1 picks
        // strongGuide and any other value picks amountDes. apply returns the non-null string, so
        // the invoked lambda after the elvis runs only when amountDescription is null or empty,
        // and it hides both.
        vo.amountDescription?.takeIf { it.isNotEmpty() }?.apply {
            if (vo.guideStatus == 1) {
                strongGuide.text = vo.amountDescription
                strongGuide.visibility = View.VISIBLE
                amountDes.visibility = View.GONE
            } else {
                strongGuide.visibility = View.GONE
                amountDes.text = vo.amountDescription
                amountDes.visibility = View.VISIBLE
            }
        } ?: {
            amountDes.visibility = View.GONE
            strongGuide.visibility = View.GONE
        }()

        // 倒计时
        timerTextView.apply {
            // This follows the same elvis pattern, so a null or empty expireDate hides the timer
            // through the trailing lambda. If parsing or binding throws, the timer is hidden and
            // the bind goes on.
            vo.expireDate?.takeIf { it.isNotEmpty() }?.apply {
                try {
                    visibility = View.VISIBLE
                    val time = DateUtils.parseDateTime(vo.expireDate)
                    timerTextView.bindCountdown(time.time)
                    // The timeout listener captures this vo, so on expiry showExpired overwrites
                    // the timer text and shows a toast using this coupon's title.
                    setOnTimeoutListener { showExpired(this@OrderingVIPCouponHolder, vo) }

                } catch (e: Exception) {
                    visibility = View.GONE
                }
            } ?: {
                visibility = View.GONE
            }()
        }

        // The listener is replaced on every bind, so a click always reports the vo from the latest
        // bind.
        itemView.setOnClickListener { onCouponClick(event, vo, it) }
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /**
         * Sends event code 42 with this vo, then logs a click with the same vipitem_id property as
         * the exposure in renderData; with a null event only the click log runs.
         */
        @JvmStatic
        private fun onCouponClick(event:OrderEvent?, vo:CouponItemVO, it:View) {
            `$surgeonFlag`?.let { surgeon ->
                if(InstrumentAPI.support(surgeon, "3")){
                    surgeon.`surgeon$dispatch`("3", arrayOf(event, vo, it))
                    return
                }
            }
            event?.onEvent(42, vo)
            UtClickHelper.buildClickCat(UtTracker.instance, "ZaoniaoClick", "zaoniao.dbtn")
                .addProperty("vipitem_id", BooleanUtil.toText(vo.profitId))
                .commit()
        }

        /**
         * Runs when the countdown times out: it writes an expired label into the holder's timer
         * and shows a toast naming the coupon, with a fixed coupon word used when title is null.
         */
        @JvmStatic
        private fun showExpired(holder:OrderingVIPCouponHolder, vo:CouponItemVO) {
            `$surgeonFlag`?.let { surgeon ->
                if(InstrumentAPI.support(surgeon, "2")){
                    surgeon.`surgeon$dispatch`("2", arrayOf(holder, vo))
                    return
                }
            }
            holder.timerTextView.text = "已过期"
            ToastHelper2.showToast(0,(vo.title ?: "优惠券") + "已过期",false)
        }
    }
}
