/*
 * Builds a popup that shows refund notes for a ticket order and lets the user confirm the refund.
 * createAdapter fills a sticky list with a spacer, a header built from the ticketNote1 text, an
 * optional warm-reminder row and a RefundEndorseItem that shows the fee text and, when present, a
 * member equity the user can tick. setupView wires the finish button so it sends a tracking click
 * and passes the item's selection (0 or 1) to RefundApplyActivity.doApply. Closing the popup sends
 * its own tracking event.
 */
package com.taobao.movie.android.app.product.ui.widget

import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.order.ui.widget.OrderingBasePopupWindow
import com.taobao.movie.android.app.order.ui.widget.TicketEndorsePopupWindow
import com.taobao.movie.android.app.product.ui.activity.RefundApplyActivity
import com.taobao.movie.android.app.ui.render.UserInfoScene
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.integration.orange.VipConfigration
import com.taobao.movie.android.integration.product.model.RefundEquity
import com.taobao.movie.android.trade.R
import com.taobao.movie.combolist.component.Item
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter
import java.util.HashMap
import unnamed.BaseCouponItem
import unnamed.EventTracker
import unnamed.ItemViewHolder
import unnamed.ResourceUtils
import unnamed.ToastHelper2
import unnamed.UtClickHelper
import unnamed.UtTracker
import unnamed.VipBadgeStyler

class TicketRefundApplyPopupWindow(
    val activity: Activity?,
    val refundDescMap: HashMap<String, String>,
    val refundEquity: RefundEquity?,
    val unionMemberLevel: Int,
    private val memberVersion: String?,
    val orderId: String?, dismissListener: PopupWindow.OnDismissListener?
) : OrderingBasePopupWindow(activity, dismissListener) {

    /**
     * Assigned only in createAdapter and read by the finish button's click handler, so the adapter
     * must be built before that button is tapped or the lateinit access throws.
     */
    private lateinit var refundEquityItem: RefundEndorseItem

    init {
        needDivider = false
    }

    /**
     * Row order is fixed: spacer, header, the warm reminder only when that text is non-null and
     * non-empty, then the refund item, which is kept in a field so its selection can be read
     * later.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> {
        val adapter = StickyListAdapter(context)
        adapter.addItem(
            TopSpaceBlankItem(
                "",
                0,
                false
            )
        )
        adapter.addItem(
            HeaderItem2(
                arrayOf(refundDescMap["ticketNote1"]),
                1,
                true,
                null,
                false,
                false,
                true,
                R.drawable.order_page_dialog_head_title_gary_bg
            )
        )

        if (!refundDescMap["warmReminders"].isNullOrEmpty()) {
            //添加warm reminder
            adapter.addItem(
                TicketEndorsePopupWindow.UserLevelItem(
                    refundDescMap["warmReminders"],
                    unionMemberLevel,
                    1,
                    false,
                    memberVersion
                )
            )
        }

        refundEquityItem = RefundEndorseItem(
            refundDescMap["costDesc"],
            refundEquity,
            unionMemberLevel,
            memberVersion,
            1, false
        )
        adapter.addItem(
            refundEquityItem
        )
        return adapter
    }

    /**
     * Every dismiss call, whatever triggered it, sends the RefundDescClose event with the order id
     * after the base dismiss runs.
     */
    override fun dismiss() {
        super.dismiss()
        UtClickHelper.buildClickCat(
            UtTracker.instance,
            "RefundDescClose",
            "RefundDescClose.0"
        ).addParam("refundOrderId", orderId).send()
    }

    override fun getLayoutId(): Int {
        return R.layout.order_ordering_popupwindow_selector_common
    }

    override fun setupView(contentView: View?) {
        val whiteBlank = this.parentView.findViewById<View>(R.id.blank_white)
        whiteBlank?.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg))
        val tvFinish = this.parentView.findViewById<TextView>(R.id.tv_finish)
        // The fixed label says the refund cannot be undone after confirming, and the click below
        // is the only place the refund is requested.
        tvFinish.text = "确认退票（确认后不可撤销）"
        tvFinish.setOnClickListener {
            UtClickHelper.buildClickCat(
                UtTracker.instance,
                "RefundDescDone",
                "RefundDescDone.0"
            ).addParam("refundOrderId", orderId).send()
            (activity as? RefundApplyActivity)?.doApply(refundEquityItem.getSelectedState())
        }
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    /**
     * Refund-fee row whose data is the fee subtitle; it holds the views from the latest bind and
     * an int selection that starts at 0 and changes only when the equity block is tapped while the
     * equity can be applied.
     */
    class RefundEndorseItem(
        subtitle: String?, private val refundEquity: RefundEquity?, private val unionMemberLevel: Int,
        memberVersion: String?,
        cellStyle: Int,
        showDivider: Boolean
    ) : BaseCouponItem<String>(subtitle, cellStyle, showDivider) {
        private var endorseLayout: FrameLayout? = null
        private var endorseCheck: IconFontTextView? = null
        private var selectedState = 0

        // Triple<backGround, title, icon>
        private val vipColors: Triple<Int, Int, Int>?

        @ColorRes
        private val pointsColor: Int

        /**
         * vipColors is non-null only for the new member version at level 50 or 60. pointsColor
         * follows it: for example, level 60 on the new version gives the star points colour, level
         * 50 gives the black points colour, and level 60 on the old version gets no vipColors and
         * falls back to the primary red.
         */
        init {
            vipColors = if (VipConfigration.isNewVip(memberVersion)) {
                when (unionMemberLevel) {
                    50 -> Triple(
                        R.color.color_vip_black_background,
                        R.color.color_vip_black_title,
                        R.drawable.vip_refund_black
                    )

                    60 -> Triple(
                        R.color.color_vip_star_background,
                        R.color.color_vip_star_title,
                        R.drawable.vip_refund_star
                    )

                    else -> null
                }
            } else {
                null
            }
            pointsColor = when {
                vipColors != null -> {
                    when (unionMemberLevel) {
                        60 -> R.color.color_vip_star_points
                        else -> R.color.color_vip_black_points
                    }
                }
                else -> R.color.tpp_primary_red
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.order_ticket_popupwindow_refund_endorse_rule_item
        }

        /**
         * Views are re-looked-up on each bind and stored in fields, so the click listener below
         * always acts on the views from the most recent bind.
         */
        override fun bindView(holder: ItemViewHolder<*>?) {
            endorseLayout = holder?.findViewById(R.id.fl_refund_endorse)
            endorseCheck = holder?.findViewById<IconFontTextView>(R.id.endorse_check)

            holder?.findViewById<TextView>(R.id.tv_title)?.text = "退票费"

            // Bold tags in the subtitle become red font tags before HTML parsing, e.g. "fee
            // <b>5</b>" renders 5 in red instead of bold. The subtitle view is hidden when data is
            // null.
            data?.let { subtitle ->
                holder?.findViewById<TextView>(R.id.tv_subtitle)?.let {
                    val subtitleTmp =
                        subtitle.replace(Regex("<b>"), "<font color=\"#ff4361\">")
                    it.text = Html.fromHtml(subtitleTmp.replace(Regex("</b>"), "</font>"))
                }
            } ?: holder?.findViewById<TextView>(R.id.tv_subtitle)?.setVisibility(View.GONE)

            // With no refund equity the whole equity layout is hidden and no listener is attached.
            // Otherwise it is shown and its exposure is logged once.
            refundEquity?.let {
                endorseLayout?.let {
                    it.visibility = View.VISIBLE
                    UtTracker.instance.viewExposure(endorseLayout)
                        .setControlName("HeizuanVIPFree").exposeOnce().setSpm("heizuanvipfree.ditem").commit()
                }
                holder?.findViewById<TextView>(R.id.tv_equity_title)?.text = it.title
                holder?.findViewById<TextView>(R.id.tv_equity_subtitle)?.text =
                    Html.fromHtml(it.desc)
                holder?.findViewById<TextView>(R.id.tv_cost_coin_text)?.text = it.score
                holder?.findViewById<TextView>(R.id.tv_total_coin)?.text = it.userScore
                val iconBg = holder?.findViewById<ImageView>(R.id.img_black_diamond)
                val ivGoldPoint = holder?.findViewById<MoImageView>(R.id.tv_cost_coin_img)
                // The block ends by returning the non-null triple, so the fallback after the elvis
                // runs only when vipColors is null, giving the default points image and level-10
                // badge.
                vipColors?.let {
                    val backGround = it.first
                    val title = it.second
                    val icon = it.third
                    iconBg?.let {
                        // 设置vip图标背景色
                        with(iconBg.parent as? View) {
                            // mutate() gives this view its own drawable state, so the tint does
                            // not spread to other views sharing the same background resource.
                            this?.background?.mutate()
                                ?.setTint(ResourceUtils.getColor(backGround))
                        }
                        iconBg.adjustViewBounds = true
                        // 设置vip图标
                        iconBg.setImageResource(icon)
                    }
                    // 积分图标根据vip等级设置不同的icon
                    VipBadgeStyler.setRefundPointsIcon(unionMemberLevel, ivGoldPoint)
                    holder?.findViewById<View>(R.id.black_diamond_spot)?.apply {
                        this.background?.mutate()?.setTint(
                            ResourceUtils.getColor(title)
                        )
                    }
                    holder?.findViewById<TextView>(R.id.tv_equity_title)?.apply {
                        this.setTextColor(ResourceUtils.getColor(title))
                    }
                    // Alpha is set both in the subtitle and total-coin blocks because bound views
                    // may carry values set earlier; the fallback branch sets neither colour nor
                    // alpha.
                    holder?.findViewById<TextView>(R.id.tv_equity_subtitle)?.apply {
                        this.setTextColor(ResourceUtils.getColor(R.color.color_161633))
                        alpha = 0.6F
                    }
                    holder?.findViewById<TextView>(R.id.tv_cost_coin_text)?.apply {
                        this.setTextColor(
                            ResourceUtils.getColor(pointsColor)
                        )
                    }
                    holder?.findViewById<TextView>(R.id.tv_total_coin)?.apply {
                        this.setTextColor(ResourceUtils.getColor(R.color.color_161633))
                        alpha = 1F
                    }
                    it
                } ?: apply {
                    ivGoldPoint?.setUrl("https://gw.alicdn.com/imgextra/i4/O1CN01uO1hUj1g6BfiyVN9W_!!6000000004092-2-tps-60-60.png")
                    iconBg?.apply {
                        VipBadgeStyler.applyUserLevelIcon(
                            10,
                            iconBg,
                            UserInfoScene.USER_INFO_SCENE_FLIM_DETAIL
                        )
                    }
                }
                // The mask only ever becomes visible here and is not reset when canApply is true.
                if (!it.canApply) {
                    holder?.findViewById<View>(R.id.view_mask)?.visibility = View.VISIBLE
                }

                endorseLayout?.setOnClickListener { _ ->
                    UtTracker.instance.let { it1 ->
                        EventTracker.trackEvent(
                            it1,
                            "HeizuanVIPFree", "heizuanvipfree.ditem"
                        )
                    }
                    // Tapping toggles the layout's selected flag along with the icon glyph and
                    // colour; selectedState is then read back from the check view's selected flag,
                    // not from the layout's.
                    if (it.canApply) {
                        var isHeiZuan: Boolean = endorseCheck?.isSelected ?: false
                        if (isHeiZuan) {
                            endorseLayout?.isSelected = false
                            endorseCheck?.setText(R.string.icon_font_selected_no)
                            endorseCheck?.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8))
                        } else {
                            endorseLayout?.isSelected = true
                            endorseCheck?.setText(R.string.icon_font_checked)
                            endorseCheck?.setTextColor(ResourceUtils.getColor(pointsColor))
                        }
                        isHeiZuan = endorseCheck?.isSelected ?: false
                        selectedState = if (isHeiZuan) 1 else 0
                    } else {
                        // When the equity cannot be applied a toast with its tips is shown and
                        // selectedState keeps its old value.
                        ToastHelper2.showToast(0, it.tips, false)
                    }
                }
                // Returns the equity so the trailing elvis hides the layout only when refundEquity
                // is null.
                it
            } ?: endorseLayout?.setVisibility(View.GONE)
        }

        /**
         * Read by the popup's finish button: 1 means the equity is ticked, 0 means it is not or
         * was never tapped.
         */
        fun getSelectedState(): Int {
            return selectedState
        }

    }

}
