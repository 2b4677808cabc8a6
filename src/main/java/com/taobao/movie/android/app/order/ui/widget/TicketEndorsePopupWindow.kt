/*
 * Builds the rebooking-rules popup for a ticket order. createAdapter fills a sticky list adapter
 * with rows in a fixed order: top blank, title header, an optional member-level prompt, the
 * important rules and the rebooking fee, with row texts read from endorseDescMap. setupView labels
 * the finish button, which sends a click event with orderId and asks the presenter to check the
 * rebooking order, and dismiss sends a close event. The nested UserLevelItem and RuleItem turn the
 * HTML text into styled views, coloring bold runs red or in the member tier's color.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.taobao.movie.android.integration.orange.VipConfigration
import com.taobao.movie.android.integration.profile.model.MemberIdentity
import com.taobao.movie.android.trade.R
import com.taobao.movie.combolist.component.Item
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter

import unnamed.BaseCouponItem
import unnamed.ItemViewHolder
import unnamed.ResourceUtils
import com.taobao.movie.android.app.presenter.product.TicketDetailPresent
import unnamed.UtClickHelper
import unnamed.UtTracker
import unnamed.VipBadgeStyler

/**
 * 申请改签弹窗
 */
class TicketEndorsePopupWindow(
    context: Activity?,
    endorseDescMap: Map<String, String>,
    endorseServiceFee: Int,
    unionMemberLevel: Int,
    private val pfMemberIdentity: MemberIdentity?,
    orderId: String?,
    present: TicketDetailPresent?,
    listener: PopupWindow.OnDismissListener?
) : OrderingBasePopupWindow(context, listener) {
    // 改签规则文案map
    val endorseDescMap: Map<String, String> = endorseDescMap

    // 改签服务费
    val endorseServiceFee: Int = endorseServiceFee

    // 联合会员等级
    val unionMemberLevel: Int = unionMemberLevel

    // 当前所属的订单ID，用于埋点
    val orderId: String? = orderId

    // 当前presenter
    val present: TicketDetailPresent? = present

    init {
        this.needDivider = false
    }

    protected override fun getMaxHeight(): Int {
        return 0
    }

    protected override fun createAdapter(): RecyclerView.Adapter<*> {
        val adapter: RecyclerAdapter = StickyListAdapter(context)

        //顶部空白
        adapter.addItem(
            TopSpaceBlankItem("", 0, false)
        )

        //标题
        val headerItem: HeaderItem2 = HeaderItem2(
            arrayOf("申请改签"), 1, true,
            null, false, false, true,
            R.drawable.order_page_dialog_head_title_gary_bg
        )
        adapter.addItem(headerItem)

        //用户等级
        val warmReminder = endorseDescMap.get("warmReminders")
        // The member-level row is added only when the "warmReminders" entry exists and is
        // non-empty. A missing key gives null, which TextUtils.isEmpty also treats as empty, so
        // the row is skipped.
        if (!TextUtils.isEmpty(warmReminder)) {
            val userLevelPrompt = warmReminder

            val refundEndorsePromptItem =
                UserLevelItem(
                    userLevelPrompt,
                    unionMemberLevel,
                    1, false, pfMemberIdentity?.memberVersion
                )
            adapter.addItem(refundEndorsePromptItem)
        }

        //重要规则
        val ruleItem: RuleItem =
            RuleItem(endorseDescMap.get("importantRules"), "重要规则", null, 1, false)
        // The rules row passes no tips, so its tips view is hidden when bound. If "importantRules"
        // is missing, only the title is bound.
        adapter.addItem(ruleItem)

        //改签费
        var endorseFeePrompt: String? = null
        // A prompt is chosen only when there is a fee. For example, fee 5 with level 50 gives the
        // black-diamond prompt and level 60 gives the star-diamond prompt. Levels 20, 30 and 40,
        // or any level not listed, keep it null.
        if (endorseServiceFee > 0) {
            when (this.unionMemberLevel) {
                10, 50 -> endorseFeePrompt = "黑钻会员前往改签，可积分抵扣改签服务费"
                20, 30, 40 -> {}
                60 -> endorseFeePrompt = "星钻会员前往改签，可积分抵扣改签服务费"
            }
        }
        val endorseFeeItem: RuleItem =
            RuleItem(endorseDescMap.get("costDesc"), "改签费", endorseFeePrompt, 1, false)
        // The fee row is always added, even when the fee is 0. In that case the prompt stays null
        // and the tips view is hidden.
        adapter.addItem(endorseFeeItem)

        return adapter
    }

    override fun dismiss() {
        // The close event is sent after the base dismiss, on every call to dismiss.
        super.dismiss()
        val builder =
            UtClickHelper.buildClickCat(UtTracker.tracker, "TicketChangeDescClose", "TicketChangeDescClose.0")
        builder.addParam("endorseOrderId", orderId).send()
    }

    protected override fun getLayoutId(): Int {
        return R.layout.order_ordering_popupwindow_selector_common
    }

    protected override fun setupView(contentView: View?) {
        // Views are looked up in parentView rather than the contentView argument. The blank view
        // is optional, but tv_finish is assumed to exist.
        val view = parentView
        val blank = view.findViewById<View?>(R.id.blank_white)
        if (null != blank) {
            blank.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg))
        }
        val tvFinish: TextView = view.findViewById<TextView>(R.id.tv_finish)
        tvFinish.text = "前往改签"
        // The click does not dismiss the popup. With a null presenter, only the tracking event is
        // sent.
        tvFinish.setOnClickListener {
            val builder =
                UtClickHelper.buildClickCat(UtTracker.tracker, "TicketChangeDescDone", "TicketChangeDescDone.0")
            builder.addParam("endorseOrderId", orderId).send()
            present?.checkEndorseOrder()
        }
    }

    class UserLevelItem(
        text: String?, level: Int, spanCount: Int,
        fullSpan: Boolean, memberVersion: String?
    ) :
        BaseCouponItem<String?>(text, spanCount, fullSpan) {
        private val level: Int
        private val colors: Triple<Int, Int, Int>
        private val isVip: Boolean

        override fun getLayoutId(): Int {
            return if (isVip) R.layout.order_ticket_popupwindow_refund_endorse_user_level_item_vip
            else R.layout.order_ticket_popupwindow_refund_endorse_user_level_item
        }

        /**
         * Each level maps to a triple of background color, highlight color and badge drawable. For
         * example, 30 gives the gold set. 10 and 50 share the black set, the same grouping the fee
         * prompt uses. Any other level, such as 0, falls back to white, the primary red and the
         * normal badge.
         */
        init {
            this.level = level
            // isVip chooses both the layout in getLayoutId and the bind path, so they always
            // agree.
            isVip = VipConfigration.isNewVip(memberVersion)
            colors = when (level) {
                20 -> Triple<Int, Int, Int>(
                    R.color.color_vip_silver_background,
                    R.color.color_vip_silver_title, R.drawable.vip_refund_silver
                )

                30 -> Triple<Int, Int, Int>(
                    R.color.color_vip_gold_background,
                    R.color.color_vip_gold_title, R.drawable.vip_refund_gold
                )

                40 -> Triple<Int, Int, Int>(
                    R.color.color_vip_platinum_background,
                    R.color.color_vip_platinum_title, R.drawable.vip_refund_platinum
                )

                10, 50 -> Triple<Int, Int, Int>(
                    R.color.color_vip_black_background,
                    R.color.color_vip_black_title, R.drawable.vip_refund_black
                )

                60 -> Triple<Int, Int, Int>(
                    R.color.color_vip_star_background,
                    R.color.color_vip_star_title, R.drawable.vip_refund_star
                )

                else -> Triple<Int, Int, Int>(
                    R.color.white,
                    R.color.tpp_primary_red, R.drawable.vip_refund_endorse_normal
                )
            }
        }

        override fun bindView(itemHolder: ItemViewHolder<*>?) {
            val holder = itemHolder
            if (holder == null) {
                return
            }
            // The VIP layout's root view must be a ConstraintLayout whose background is a
            // GradientDrawable. mutate() is called so that setting a gradient from the tier
            // background to white does not change other views sharing that drawable.
            if (isVip) {
                val first = colors.first
                val second = colors.second
                val third = colors.third

                ((holder.findViewById(R.id.root_view) as ConstraintLayout).background.mutate() as GradientDrawable)
                    .setColors(
                        intArrayOf(
                            ResourceUtils.getColor(first),
                            ResourceUtils.getColor(R.color.white)
                        )
                    )
                val levelImg: ImageView =
                    holder.findViewById(R.id.img_user_level) as ImageView
                levelImg.setImageResource(third)

                // Html.fromHtml turns each <b> run into a StyleSpan. Null data becomes empty text,
                // so the title is cleared instead of failing.
                val spannableString = SpannableString(Html.fromHtml(data ?: ""))
                val boldSpans = spannableString.getSpans(
                    0, spannableString.length,
                    StyleSpan::class.java
                )
                for (boldSpan in boldSpans) {
                    // The bitwise test also matches bold-italic spans. Each matching span gets the
                    // tier highlight color over exactly the same range.
                    if ((boldSpan.style and Typeface.BOLD) != 0) {
                        spannableString.setSpan(
                            ForegroundColorSpan(ResourceUtils.getColor(second)),
                            spannableString.getSpanStart(boldSpan),
                            spannableString.getSpanEnd(boldSpan),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                val title: TextView = holder.findViewById(R.id.tv_title) as TextView
                title.setText(spannableString)
            } else {
                // In the non-VIP path the text is set only when data exists, but the badge and
                // background are set for every level.
                if (data != null) {
                    val textView: TextView? = holder.findViewById(R.id.tv_title) as TextView?
                    if (null != textView) {
                        // Every literal <b> and </b> is rewritten as a red font tag before
                        // parsing. For example, "fee <b>5</b>" becomes "fee <font
                        // color=\"#ff4361\">5</font>". Tags in other cases, such as <B>, are not
                        // matched.
                        val str = data!!.replace("<b>".toRegex(), "<font color=\"#ff4361\">")
                        val str2 = str.replace("</b>".toRegex(), "</font>")
                        textView.text = Html.fromHtml(str2)
                    }
                }
                VipBadgeStyler.setMemberIcon(
                    level,
                    holder.findViewById(R.id.img_user_level) as ImageView?
                )
                VipBadgeStyler.setVipBackground(
                    level,
                    holder.findViewById(R.id.root_view)
                )
            }
        }
    }


    /**
     * Shows a section title, an HTML body with red highlights, and an optional tips line below it.
     */
    class RuleItem(
        text: String?,
        private val title: String?,
        private val tips: String?,
        spanCount: Int,
        fullSpan: Boolean
    ) :
        BaseCouponItem<String?>(text, spanCount, fullSpan) {
        override fun getLayoutId(): Int {
            return R.layout.order_ticket_popupwindow_refund_endorse_rule_item
        }

        /**
         * The title is bound even when data is null. Each lookup is guarded, so a null holder or a
         * missing view is skipped.
         */
        override fun bindView(itemHolder: ItemViewHolder<*>?) {
            val holder = itemHolder
            val tvTitle: TextView? =
                if (holder != null) holder.findViewById(R.id.tv_title) as TextView? else null
            if (null != tvTitle) {
                tvTitle.text = title
            }

            val tipsTv: TextView? =
                if (holder != null) holder.findViewById(R.id.tv_refund_endorse_tips) as TextView? else null

            // The subtitle and the tips visibility are updated only when data exists. With null
            // data, both keep whatever state the layout already gave them.
            if (data != null) {
                val textView: TextView? =
                    if (holder != null) holder.findViewById(R.id.tv_subtitle) as TextView? else null
                if (null != textView) {
                    val str = data!!.replace("<b>".toRegex(), "<font color=\"#ff4361\">")
                    val str2 = str.replace("</b>".toRegex(), "</font>")
                    textView.text = Html.fromHtml(str2)
                }

                // Tips show only for a non-empty prompt, such as the star-diamond fee note for
                // level 60. A null or empty prompt hides the tips view.
                if (!tips.isNullOrEmpty()) {
                    if (null != tipsTv) {
                        tipsTv.setVisibility(View.VISIBLE)
                        tipsTv.setText(tips)
                    }
                } else {
                    if (null != tipsTv) {
                        tipsTv.setVisibility(View.GONE)
                    }
                }
            }
        }
    }
}
