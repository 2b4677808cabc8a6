/*
 * Builds a refund-confirmation popup for a ticket order by filling a sticky list with text from
 * refundDescMap and an optional equity opt-in row. createAdapter builds the rows and keeps the
 * RefundEquityItem, and setupView wires the finish button to read that item's selected flag. Taps
 * on the equity frame inside the item write the flag, and the confirm button hands it to
 * RefundApplyActivity.doApply. Confirm and dismiss each log a click event tagged with orderId.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.ut.DogCat
import com.taobao.movie.android.app.product.ui.activity.RefundApplyActivity
import com.taobao.movie.android.app.ui.render.UserInfoRender
import com.taobao.movie.android.app.ui.render.UserInfoScene
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.product.model.RefundEquity
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.appinfo.util.ToastUtil
import com.taobao.movie.combolist.component.ComboViewHolder
import com.taobao.movie.combolist.component.Item
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter

import java.util.HashMap

import unnamed.ClickTrackHelper
import unnamed.ItemClickTracker

public class TicketRefundApplyPopupWindow(
    val activity: Activity?,
    val refundDescMap: HashMap<String, String>,
    val refundEquity: RefundEquity?,
    val unionMemberLevel: Int,
    val orderId: String?,
    listener: PopupWindow.OnDismissListener?
) : OrderingBasePopupWindow(activity, listener) {
    /**
     * Set only in createAdapter and read by the confirm click in setupView. If confirm runs before
     * createAdapter, Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var refundEquityItem: RefundEquityItem

    init {
        needDivider = false
    }

    /**
     * Rows are added in display order: spacer, header with the ticketNote1 text, the optional
     * reminder row, then the fee and equity row. Lookups missing from refundDescMap yield null
     * rather than failing.
     */
    protected override fun createAdapter(): RecyclerView.Adapter<*> {
        val adapter: RecyclerAdapter = StickyListAdapter(context)
        adapter.addItem(BlankItem("", 0, false))
        adapter.addItem(
            HeaderItem(
                arrayOf(refundDescMap.get("ticketNote1")),
                1,
                true,
                null,
                false,
                false,
                true,
                R.drawable.order_page_dialog_head_title_gary_bg
            )
        )
        // The reminder row is added only when warmReminders is non-null and non-empty, so an
        // absent key simply drops it.
        if (!TextUtils.isEmpty(refundDescMap.get("warmReminders"))) {
            adapter.addItem(
                TicketEndorsePopupWindow.RefundEndorseUserLevelItem(
                    refundDescMap.get("warmReminders"),
                    unionMemberLevel,
                    1,
                    false
                )
            )
        }
        // Kept in a field, not just added to the adapter, because confirm later needs its selected
        // value.
        refundEquityItem = RefundEquityItem(refundDescMap.get("costDesc"), refundEquity, 1, false)
        adapter.addItem(refundEquityItem)
        return adapter
    }

    protected override fun getLayoutId(): Int {
        return R.layout.order_ordering_popupwindow_selector_common
    }

    protected override fun getMaxHeight(): Int {
        return 0
    }

    protected override fun setupView(v: View?) {
        val parentView = this.parentView
        var view: View?
        // 弹出框背景统一为灰色
        view = parentView.findViewById(R.id.blank_white)
        if (view != null) {
            view.setBackgroundColor(ResHelper.getColor(R.color.F5F6F8))
        }

        // 确认按钮：点击后提交退票申请
        val button = parentView.findViewById<TextView>(R.id.tv_finish)
        // The label warns that confirming cannot be undone, since the tap submits right away with
        // no further prompt.
        button.setText("确认退票（确认后不可撤销）")
        button.setOnClickListener {
            ClickTrackHelper.newClick(
                DogCat.g,
                "RefundDescDone",
                "RefundDescDone.0"
            ).p("refundOrderId", orderId).j()
            (activity as? RefundApplyActivity)?.doApply(refundEquityItem.selected)
        }
    }

    /**
     * The close event is logged after the base dismiss on every call.
     */
    public override fun dismiss() {
        super.dismiss()
        ClickTrackHelper.newClick(
            DogCat.g,
            "RefundDescClose",
            "RefundDescClose.0"
        ).p("refundOrderId", orderId).j()
    }

    /**
     * Shows the refund fee text (the item's data) and, when equity is non-null, a tappable opt-in
     * frame whose state is exposed through selected.
     */
    class RefundEquityItem(
        s: String?,
        private val equity: RefundEquity?,
        i: Int,
        z: Boolean
    ) : StickyItem<String?>(s, i, z) {
        /**
         * Cached on bind so toggleCheck and the click listener can reach the views after binding.
         * They are overwritten on each rebind.
         */
        private var endorseFrame: FrameLayout? = null
        private var endorseCheck: IconFontTextView? = null

        // 1：已勾选权益，0：未勾选
        var selected = 0
            /**
             * Only this item writes it; the popup reads it at confirm time.
             */
            private set

        protected override fun bindViewHolder(viewHolder: ComboViewHolder<out Item<*>?>?) {
            endorseFrame = viewHolder?.findViewById(R.id.fl_refund_endorse) as FrameLayout?
            endorseCheck = viewHolder?.findViewById(R.id.endorse_check) as IconFontTextView?

            val title = viewHolder?.findViewById(R.id.tv_title) as TextView?
            title?.setText("退票费")

            val subtitle = viewHolder?.findViewById(R.id.tv_subtitle) as TextView?
            val data = this.data
            // Bold tags are turned into red font tags before parsing, so "fee <b>5</b>" renders
            // the 5 in #ff4361. A null data hides the subtitle instead.
            if (data != null) {
                val text =
                    data.replace("<b>".toRegex(), "<font color=\"#ff4361\">")
                        .replace("</b>".toRegex(), "</font>")
                subtitle?.setText(Html.fromHtml(text))
            } else {
                subtitle?.setVisibility(View.GONE)
            }

            // A null equity takes the else branch and hides the whole opt-in frame. No click
            // listener is set in that case.
            if (equity != null) {
                val frame = endorseFrame
                if (frame != null) {
                    // The exposure event fires each time the row binds with an equity present.
                    frame.setVisibility(View.VISIBLE)
                    //曝光
                    DogCat.g.l(frame).j("HeizuanVIPFree").o().w("heizuanvipfree.ditem").k()
                }

                (viewHolder?.findViewById(R.id.tv_equity_title) as TextView?)
                    ?.setText(equity.title)

                (viewHolder?.findViewById(R.id.tv_equity_subtitle) as TextView?)
                    ?.setText(
                        Html.fromHtml(
                            equity.desc
                        )
                    )

                val tvCostCoinImg = viewHolder?.findViewById(R.id.tv_cost_coin_img) as MoImageView?
                tvCostCoinImg?.setUrl("https://gw.alicdn.com/imgextra/i4/O1CN01uO1hUj1g6BfiyVN9W_!!6000000004092-2-tps-60-60.png")

                val tvCostCoin = viewHolder?.findViewById(R.id.tv_cost_coin_text) as TextView?
                tvCostCoin?.setText(equity.score)

                val tvTotalCoin = viewHolder?.findViewById(R.id.tv_total_coin) as TextView?
                tvTotalCoin?.setText(equity.userScore)

                if (viewHolder != null) {
                    val view = viewHolder.findViewById(R.id.img_black_diamond) as ImageView?
                    if (view != null) {
                        UserInfoRender.renderLevelIcon(
                            10,
                            view,
                            UserInfoScene.USER_INFO_SCENE_FLIM_DETAIL
                        )
                    }
                }
                // When the equity cannot be applied, a mask view is shown over the row. The frame
                // listener below then shows tips instead of toggling.
                if (!equity.canApply) {
                    val clickLayout: View? = viewHolder?.findViewById(R.id.view_mask)
                    clickLayout?.visibility = View.VISIBLE
                }
                endorseFrame?.setOnClickListener {
                    ItemClickTracker.track(DogCat.g, "HeizuanVIPFree", "heizuanvipfree.ditem")
                    if (!equity.canApply) {
                        ToastUtil.show(0, equity.tips, false)
                    } else {
                        // The check's current isSelected is passed as the pre-toggle state, and
                        // selected is then copied from that same view as 1 or 0.
                        toggleCheck(endorseCheck?.isSelected ?: false)
                        selected = if (endorseCheck?.isSelected == true) 1 else 0
                    }
                }
            } else {
                endorseFrame?.setVisibility(View.GONE)
            }
        }

        /**
         * 切换权益勾选状态，checked 为切换前是否已勾选
         */
        private fun toggleCheck(checked: Boolean) {
            // The frame's selected state and the check's icon and colour change together. true
            // switches to the unchecked look and false to the checked red look.
            if (checked) {
                endorseFrame?.setSelected(false)
                endorseCheck?.setText(R.string.icon_font_selected_no)
                endorseCheck?.setTextColor(ResHelper.getColor(R.color.common_color_1031))
            } else {
                endorseFrame?.setSelected(true)
                endorseCheck?.setText(R.string.icon_font_checked)
                endorseCheck?.setTextColor(ResHelper.getColor(R.color.order_common_red))
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.order_ticket_popupwindow_refund_endorse_rule_item
        }
    }
}
