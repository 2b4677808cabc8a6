/*
 * Shows the refund state of a ticket order: a title, an optional note and two buttons, one to view
 * the refunded amount and one to open refund progress. setRefundData stores the status before
 * binding the data, and onBind reads that stored status together with the ticket to choose texts
 * and button visibility. Clicks forward event codes through onEvent, and the progress button also
 * sends expose and click tracking. Theme colours are applied at the end of each bind and can be
 * changed later through applyTheme.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.product.model.ProductFullStatus
import com.taobao.movie.android.integration.product.model.TicketDetailMo
import com.taobao.movie.android.utils.isUnionPayInstalled

class RefundStatusBlock2 : BaseBlock(), View.OnClickListener {
    private var statusTitle: TextView? = null
    private var statusDesc: TextView? = null
    private var seeAmountButton: Button? = null
    private var seeRefundStatusButton: Button? = null
    /**
     * Set only through setRefundData. onBind reads this field, not a status in the ticket data.
     */
    private var status: ProductFullStatus? = null
    
    /**
     * Tracking value sent with the expose and click events: "1" for the refunded group and "0"
     * while refunding. The refund-failed branch leaves it unchanged and hides the progress button.
     */
    private var refundStatus: String? = null
    /**
     * themePending decides whether a bind reapplies darkTheme or resets to the light look.
     * darkTheme holds the last value passed to applyTheme.
     */
    private var themePending: Boolean = false
    private var darkTheme: Boolean = false
    
    /**
     * With isClick true it builds a click record carrying the status. With false it sends an
     * expose event on the progress button. The expose is sent whenever onBind makes that button
     * visible, so every such rebind sends it again.
     */
    private fun trackRefundProgress(isClick: Boolean) {
        if (isClick) {
            val tracker = UtClickHelper.buildClickCat(UtTracker.tracker, "RefundProgressClick", "top.drefund_progress")
            TrackFieldUtil.setField(tracker, "refund_status", this.refundStatus, true)
        } else {
            UtTracker.tracker.page(this.seeRefundStatusButton)
                    .event("RefundProgressExpose")
                    .target("top.drefund_progress")
                    .param("refund_status", this.refundStatus)
                    .send()
        }
    }
    
    override fun onBind(value: Any?) {
        val data = value as TicketDetailMo
        // Statuses outside these branches leave the title and buttons as an earlier bind set them,
        // and only the note and theme are updated.
        if (ProductFullStatus.REFUND_FAILED == this.status) {
            this.statusTitle?.setText(R.string.product_detail_refund_failed_text)
            this.seeAmountButton?.visibility = View.GONE
            this.seeRefundStatusButton?.visibility = View.GONE
        } else if (this.status == ProductFullStatus.PART_REFUNDED || 
                this.status == ProductFullStatus.REFUNDED || 
                this.status == ProductFullStatus.FAILED) {
            this.statusTitle?.setText(R.string.product_detail_tk_refunded)
            this.refundStatus = "1"
            this.seeAmountButton?.setOnClickListener(this)
            this.seeAmountButton?.let { btn ->
                val isUnionPayEnable = if (data.paymentInfo?.payOptionType == "cup") {
                    val billSchema = data.paymentInfo?.billSchema
                    !TextUtils.isEmpty(billSchema) && isUnionPayInstalled
                } else {
                    AppInstallChecker.isAlipayInstalled()
                }
                btn.visibility = if (isUnionPayEnable) View.VISIBLE else View.GONE
            }
            // FAILED shows the refunded title but never the progress button, even when a progress
            // URL exists.
            if (TextUtils.isEmpty(data.refundProgressUrl) || this.status == ProductFullStatus.FAILED) {
                this.seeRefundStatusButton?.visibility = View.GONE
            } else {
                this.seeRefundStatusButton?.visibility = View.VISIBLE
                trackRefundProgress(false)
                this.seeRefundStatusButton?.setOnClickListener(this)
            }
        } else if (ProductFullStatus.REFUNDING == this.status) {
            this.statusTitle?.setText(R.string.product_detail_refunding_text)
            this.seeAmountButton?.visibility = View.GONE
            this.refundStatus = "0"
            // While refunding, the amount button is always hidden, and the progress button is
            // offered only when a URL exists.
            if (!TextUtils.isEmpty(data.refundProgressUrl)) {
                this.seeRefundStatusButton?.visibility = View.VISIBLE
                trackRefundProgress(false)
                this.seeRefundStatusButton?.setOnClickListener(this)
            } else {
                this.seeRefundStatusButton?.visibility = View.GONE
            }
        }
        
        // A missing refund detail, map or key hides the description line.
        val note = data.refundDetail?.refundDescMap?.get("ticketStatusNote")
        if (TextUtils.isEmpty(note)) {
            this.statusDesc?.visibility = View.GONE
        } else {
            this.statusDesc?.text = note
            this.statusDesc?.visibility = View.VISIBLE
        }
        
        // Without a pending theme, each bind resets to the light look and overrides an earlier
        // applyTheme(true).
        if (this.themePending) {
            applyTheme(this.darkTheme)
        } else {
            applyTheme(false)
        }
    }
    
    override fun setupView(view: View) {
        statusTitle = view.findViewById(R.id.status_title)
        statusDesc = view.findViewById(R.id.status_desc)
        seeAmountButton = view.findViewById(R.id.see_amount_btn)
        seeRefundStatusButton = view.findViewById(R.id.see_refund_status_btn)
    }
    
    override fun getOrder(): Int = 1
    
    fun setRefundData(data: TicketDetailMo?, status: ProductFullStatus?) {
        this.status = status
        bindView(data)
    }
    
    override fun getLayoutId(): Int = R.layout.product_detail_refund_status_block
    
    fun setThemePending(pending: Boolean) {
        themePending = pending
    }
    
    /**
     * Stores the flag so a later bind with themePending set reapplies it. Dark uses gray text on
     * the dark button drawable, and light uses white text on the light drawable. Views that are
     * still null before setupView are skipped.
     */
    fun applyTheme(isDarkTheme: Boolean) {
        darkTheme = isDarkTheme
        
        if (isDarkTheme) {
            val titleColor = ColorResolver.getColor(R.color.tpp_gray_1)
            val buttonBg = ColorResolver.getDrawable(R.drawable.ticket_main_btn_theme_dark)
            
            statusTitle?.setTextColor(titleColor)
            statusDesc?.setTextColor(titleColor)
            
            seeAmountButton?.let { btn ->
                btn.background = buttonBg
                btn.setTextColor(titleColor)
            }
            
            seeRefundStatusButton?.let { btn ->
                btn.background = buttonBg
                btn.setTextColor(titleColor)
            }
        } else {
            val titleColor = ColorResolver.getColor(R.color.white)
            val buttonBg = ColorResolver.getDrawable(R.drawable.ticket_main_btn_theme_light)
            
            statusTitle?.setTextColor(titleColor)
            statusDesc?.setTextColor(titleColor)
            
            seeAmountButton?.let { btn ->
                btn.background = buttonBg
                btn.setTextColor(titleColor)
            }
            
            seeRefundStatusButton?.let { btn ->
                btn.background = buttonBg
                btn.setTextColor(titleColor)
            }
        }
    }
    
    override fun onClick(v: View) {
        // 33025: see refund amount, 33026: see refund progress
        if (v == seeAmountButton) {
            onEvent(33025)
        } else if (v == seeRefundStatusButton) {
            onEvent(33026)
            // Only the progress button sends click tracking, and the amount button just forwards
            // its event.
            trackRefundProgress(true)
        }
    }
}
