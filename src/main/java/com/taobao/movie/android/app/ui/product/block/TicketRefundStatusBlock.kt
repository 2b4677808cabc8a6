/*
 * Shows a ticket's refund state in a detail-page block, choosing the title, which buttons appear
 * and the status note from a ProductFullStatus and a TicketDetailMo. setStatus stores the status
 * and then calls bindView, and bindData reads that stored status to pick a branch; a null status
 * or one the branches don't handle leaves the title and buttons as they were. bindData also sets
 * refundStatus, which trackRefundProgress reads for the exposure and click reports. The theme
 * flags decide whether each bind repeats the last theme or resets to light.
 */
package com.taobao.movie.android.app.ui.product.block

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.alibaba.pictures.cornerstone.util.ResHelper
import com.alibaba.pictures.ut.DogCat
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.product.model.ProductFullStatus
import com.taobao.movie.android.integration.product.model.TicketDetailMo
import com.taobao.movie.android.utils.ApplicationUtil
import com.taobao.movie.android.utils.isUnionPayInstalled
import unnamed.ClickCatFactory
import unnamed.EventReporter

class TicketRefundStatusBlock : TbmovieBaseBlock<Any>(), View.OnClickListener {
    /**
     * Stays null until setStatus runs, and then no branch in bindData matches.
     */
    private var status: ProductFullStatus? = null
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var amountButton: Button? = null
    private var refundStatusButton: Button? = null
    /**
     * Set to "1" for refunded, part-refunded or failed tickets and to "0" while refunding; the
     * refund-failed branch leaves it unchanged from the previous bind. It is reported as the
     * refund_status property.
     */
    private var refundStatus: String? = null

    /**
     * The last theme passed to applyTheme, reused by bindData only when darkThemeOverride is set.
     */
    private var darkTheme = false
    private var darkThemeOverride = false

    override fun bindData(model: Any) {
        // Throws ClassCastException if the model is not a TicketDetailMo.
        val data = model as TicketDetailMo
        // A failed refund hides both buttons and leaves refundStatus unchanged.
        if (status == ProductFullStatus.REFUND_FAILED) {
            titleView?.setText(R.string.product_detail_refund_failed_text)
            amountButton?.visibility = View.GONE
            refundStatusButton?.visibility = View.GONE
        } else if (status == ProductFullStatus.PART_REFUNDED || status == ProductFullStatus.REFUNDED || status == ProductFullStatus.FAILED) {
            titleView?.setText(R.string.product_detail_tk_refunded)
            refundStatus = "1"
            amountButton?.setOnClickListener(this)
            // UnionPay orders need a bill schema and the UnionPay app; other orders depend on ApplicationUtil
            amountButton?.visibility =
                    if (data.paymentInfo?.payOptionType == "cup") {
                        if (data.paymentInfo?.billSchema.isNullOrEmpty() || !isUnionPayInstalled()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    } else if (!ApplicationUtil.isAlipayInstalled()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

            // FAILED shares the refunded branch but never shows the progress button, even with a
            // URL. Each time the button is shown, an exposure is reported.
            if (!TextUtils.isEmpty(data.refundProgressUrl) && ProductFullStatus.FAILED != status) {
                refundStatusButton?.visibility = View.VISIBLE
                trackRefundProgress(false)
                refundStatusButton?.setOnClickListener(this)
            } else {
                refundStatusButton?.visibility = View.GONE
            }
        } else if (status == ProductFullStatus.REFUNDING) {
            titleView?.setText(R.string.product_detail_refunding_text)
            amountButton?.visibility = View.GONE
            refundStatus = "0"
            if (!TextUtils.isEmpty(data.refundProgressUrl)) {
                refundStatusButton?.visibility = View.VISIBLE
                trackRefundProgress(false)
                refundStatusButton?.setOnClickListener(this)
            } else {
                refundStatusButton?.visibility = View.GONE
            }
        }
        // The note comes only from the "ticketStatusNote" key, and a missing map or key hides the
        // view.
        val refundDesc = data.refundDetail?.refundDescMap?.get("ticketStatusNote")
        if (TextUtils.isEmpty(refundDesc)) {
            descView?.visibility = View.GONE
        } else {
            descView?.text = refundDesc
            descView?.visibility = View.VISIBLE
        }
        // Example: after applyTheme(true) with the override on, a rebind stays dark. With the
        // override off, a rebind turns light and also resets darkTheme to false.
        if (darkThemeOverride) {
            applyTheme(darkTheme)
        } else {
            applyTheme(false)
        }
    }

    override fun onClick(v: View) {
        // Buttons are matched against the cached views, so clicks on any other view do nothing.
        if (v == amountButton) {
            onEvent(33025)
        } else if (v == refundStatusButton) {
            onEvent(33026)
            // The click report carries the refundStatus from the most recent bind.
            trackRefundProgress(true)
        }
    }

    override fun initView(view: View) {
        titleView = view.findViewById(R.id.status_title)
        descView = view.findViewById(R.id.status_desc)
        amountButton = view.findViewById(R.id.see_amount_btn)
        refundStatusButton = view.findViewById(R.id.see_refund_status_btn)
    }

    override fun getOrder(): Int {
        return 1
    }

    /**
     * The status is stored first so the bind triggered next can read it.
     */
    fun setStatus(data: TicketDetailMo?, status: ProductFullStatus?) {
        this.status = status
        bindView(data)
    }

    override fun getLayoutId(): Int {
        return R.layout.product_detail_refund_status_block
    }

    /**
     * Takes effect only at the next bindData and does not reapply the theme by itself.
     */
    fun setDarkThemeOverride(darkThemeOverride: Boolean) {
        this.darkThemeOverride = darkThemeOverride
    }

    /**
     * Recording the flag lets later binds with the override on repeat it. The same Drawable object
     * is set as the background of both buttons.
     */
    fun applyTheme(darkTheme: Boolean) {
        this.darkTheme = darkTheme
        val textColor: Int
        val resId: Drawable?
        if (darkTheme) {
            textColor = ResHelper.getColor(R.color.tpp_gray_1)
            resId = ResHelper.getDrawable(R.drawable.ticket_main_btn_theme_dark)
        } else {
            textColor = ResHelper.getColor(R.color.white)
            resId = ResHelper.getDrawable(R.drawable.ticket_main_btn_theme_light)
        }
        titleView?.setTextColor(textColor)
        descView?.setTextColor(textColor)
        amountButton?.background = resId
        amountButton?.setTextColor(textColor)
        refundStatusButton?.background = resId
        refundStatusButton?.setTextColor(textColor)
    }

    /**
     * A click is committed through EventReporter. A display is reported as a page exposure tied to
     * the progress button.
     */
    private fun trackRefundProgress(isClickEvent: Boolean) {
        if (isClickEvent) {
            EventReporter.commitWithProperty(
                    ClickCatFactory.creat(DogCat, "RefundProgressClick", "top.drefund_progress"),
                    "refund_status", refundStatus, true
            )
        } else {
            DogCat.exposeView(refundStatusButton).controlName("RefundProgressExpose").spm("top.drefund_progress")
                    .addProperty("refund_status", refundStatus)
                    .pageExpose()
        }
    }
}
