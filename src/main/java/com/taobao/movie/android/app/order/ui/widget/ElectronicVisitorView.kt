/*
 * Shows an electronic ticket card entry whose label, colors, extra description and rounded
 * background depend on whether the user already has a card and on which screen hosts it. The
 * constructors inflate the layout and bind the child views, `setData` stores the card data and the
 * host type and restyles the view, and a tap reports a tracking event and opens the card's jump
 * URL. The click path reads the `mData` and `mFrom` values that `setData` leaves behind. Each
 * method first asks `InstrumentAPI.support` about its own id and, when that returns true, hands
 * the call to the hook and skips its local body completely.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.integration.product.model.VisitorCardVO
import com.taobao.movie.android.trade.R

import unnamed.AppEntry
import unnamed.BooleanUtil
import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.UtTracker2

@StabilityInferred(parameters = 0)
class ElectronicVisitorView : LinearLayout, View.OnClickListener {

    /**
     * These four views are assigned only in the local branch of `init`, so if the hook takes over
     * id "1", reading them later in `setData` throws an uninitialized-property error.
     */
    private lateinit var mRightTv: TextView
    private lateinit var mRightArrow: IconFontTextView
    private lateinit var mElectronicLine: View
    private lateinit var mTvDes: TextView

    /**
     * Stays null until `setData` gets non-null data, and while it is null a tap does nothing.
     */
    private var mData: VisitorCardVO? = null
    /**
     * Starts as the ticket-remind type, so a tap before any `setData` call would be tracked with
     * the popup event name.
     */
    private var mFrom: String = TYPE_FROM_TICKET_REMIND

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * The layout is inflated with attachToRoot true, so its children are added under this
     * LinearLayout and `findViewById` can find them straight away.
     */
    private fun init() {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any>(this))
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.electronic_item_layout, this, true)
            mRightTv = findViewById<TextView>(R.id.tv_electronic_right)
            mRightArrow = findViewById(R.id.electronic_right_arrow)
            mElectronicLine = findViewById(R.id.electronic_line)
            mTvDes = findViewById(R.id.tv_electronic_des)
            setOnClickListener(this)
        }
    }

    /**
     * This acts only when both the data and its jumpUrl are non-null. The remind host sends
     * "PopupETicketBtnClick" and every other host sends "ETicketBtnClick". The status is "2" when
     * hasCard is true and "1" in every other case. For example, a detail host with hasCard true
     * sends "ETicketBtnClick" with status "2" and then opens the URL.
     */
    override fun onClick(v: View?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, v))
        } else if (null != mData && null != mData!!.jumpUrl) {
            if (TYPE_FROM_TICKET_REMIND == mFrom) {
                UtTracker2.trackControl("PopupETicketBtnClick", "status", if (BooleanUtil.isTrue(mData?.hasCard)) "2" else "1")
            } else {
                UtTracker2.trackControl("ETicketBtnClick", "status", if (BooleanUtil.isTrue(mData?.hasCard)) "2" else "1")
            }
            AppEntry.getSession().handleUrl(context, mData?.jumpUrl)
        }
    }

    /**
     * Null data is ignored, so the view keeps its earlier data, host type and styling.
     */
    public fun setData(data: VisitorCardVO?, from: String) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, data, from))
        } else if (null != data) {
            mData = data
            this.mFrom = from
            val isTrue: Boolean = BooleanUtil.isTrue(data?.hasCard)
            // When hasCard is true, the text and the arrow both get the assist color. Otherwise
            // they get the red color and a different label.
            if (isTrue) {
                mRightTv.text = "查看"
                mRightTv.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist))
                mRightArrow.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist))
            } else {
                mRightTv.text = "去设置"
                mRightTv.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red))
                mRightArrow.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red))
            }
            // Only the three known host types restyle the view. Any other value is still stored in
            // `mFrom`, but the line, the description and the background keep whatever state they
            // had before.
            when (from) {
                // After a successful purchase, the divider and the description with the card
                // message are shown on a white background with 9dp corners.
                TYPE_FROM_BUY_TICKET_SUCCESS -> {
                    mElectronicLine.visibility = View.VISIBLE
                    mTvDes.visibility = View.VISIBLE
                    mTvDes.text = mData?.message
                    ShapeBuilder.create().solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_white))
                        .cornerRadius(DensityUtil.dp(9F)).into(this)
                }

                // The detail host and the remind host look the same: the divider and the
                // description are hidden, on the primary background color with 21dp corners.
                TYPE_FROM_TICKET_DETAIL -> {
                    mElectronicLine.visibility = View.GONE
                    mTvDes.visibility = View.GONE
                    ShapeBuilder.create().solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg))
                        .cornerRadius(DensityUtil.dp(21F)).into(this)
                }

                TYPE_FROM_TICKET_REMIND -> {
                    mElectronicLine.visibility = View.GONE
                    mTvDes.visibility = View.GONE
                    ShapeBuilder.create().solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg))
                        .cornerRadius(DensityUtil.dp(21F)).into(this)
                }
            }
        }
    }

    companion object {
        // hot-patch hook; when set, calls are dispatched through it
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
        /**
         * Callers pass these values as `from`. Each one selects a branch in `setData`, and the
         * remind value also selects the popup event name in `onClick`.
         */
        const val TYPE_FROM_BUY_TICKET_SUCCESS: String = "type_from_buy_ticket_success"
        const val TYPE_FROM_TICKET_DETAIL: String = "type_from_ticket_detail"
        const val TYPE_FROM_TICKET_REMIND: String = "type_from_ticket_remind"
    }
}
