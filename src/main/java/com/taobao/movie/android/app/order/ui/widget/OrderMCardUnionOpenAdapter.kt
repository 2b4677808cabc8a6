/*
 * A RecyclerView adapter that shows one row per card type of the member card held in an
 * MCardItemVO. Each row shows a joined name, a link text that opens the type's URL, an original
 * and a trade price, a renewal tag and a selection toggle. A row counts as selected when its
 * cardTypeCode equals the ordering parameter's subCardType. onBindViewHolder writes that result
 * into each CardTypePrice's localUseUnionBuyCard, and a click on the toggle flips it and passes it
 * on to OnCouponClickListener. The setters only replace state, so rows change only when the
 * adapter is next notified and rebinds.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter
import com.taobao.movie.android.integration.mcard.model.CardTypePrice
import com.taobao.movie.android.integration.order.model.MCardItemVO
import com.taobao.movie.android.integration.order.model.McardOrderingParam
import com.taobao.movie.android.trade.R
import java.text.DecimalFormat
import unnamed.BooleanUtil
import unnamed.ColorTheme
import unnamed.DisplayHelper
import unnamed.LayoutParamsUtil
import unnamed.NavigatorProxy
import unnamed.OrderViewHelper
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.TouchAreaHelper
import unnamed.UtTracker
import unnamed.ViewUtils4

class OrderMCardUnionOpenAdapter(
    mCardItemVO: MCardItemVO,
    orderingParam: McardOrderingParam?,
    private val presenter: OrderingNewPresenter?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var cardItem: MCardItemVO = mCardItemVO
    /**
     * Read from the current card on each use. Both getItemCount and the item width choice in
     * onCreateViewHolder follow the card set by setCardItem.
     */
    private val cardTypeCount: Int
        get() = cardItem.mCard?.cardTypes?.size ?: 0

    /**
     * Replaces the card that getItemCount, onBindViewHolder and the item width choice read.
     * Holders that already exist keep the width picked when they were created.
     */
    fun setCardItem(cardItem: MCardItemVO) {
        this.cardItem = cardItem
    }

    private var orderingParam: McardOrderingParam? = orderingParam

    /**
     * The subCardType of this parameter decides which row binds as selected. A null parameter
     * compares cardTypeCode against "" instead.
     */
    fun setOrderingParam(orderingParam: McardOrderingParam?) {
        this.orderingParam = orderingParam
    }

    /**
     * Optional. Without it a click still flips the flag and logs the click, but nobody else is
     * told.
     */
    private var couponClickListener: OnCouponClickListener? = null
    fun setOnCouponClickListener(listener: OnCouponClickListener) {
        this.couponClickListener = listener
    }

    override fun getItemCount(): Int {
        return cardTypeCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OrderMCardUnionOpenViewHolder
        // If the card or its type list is null, the holder keeps whatever a previous bind put in
        // it.
        val priceInfo = cardItem.mCard?.cardTypes?.get(position) ?: return
        UtTracker.instance
            .exposureDog(viewHolder.itemView)
            .j("CinemaCardBuyExpose")
            .y("cinemacardbuyarea.dcard_$position")
            .s("show_id", presenter?.getShowId())
            .s("type", priceInfo.cardType)
            .k()

        // Joins the card name and type with a middle dot only when both are present, e.g. "Gold"
        // and "Annual" give "Gold·Annual", while an empty name gives just "Annual".
        val nameBuilder = StringBuilder("")
        if (!cardItem.mCard?.cardName.isNullOrEmpty()) {
            nameBuilder.append(cardItem.mCard?.cardName)
        }
        if (nameBuilder.isNotEmpty() && !priceInfo.cardType.isNullOrEmpty()) {
            nameBuilder.append("·")
        }
        nameBuilder.append(priceInfo.cardType)
        viewHolder.tvCouponName.text = nameBuilder.toString()

        ViewUtils4.expandToParent(viewHolder.tvCouponDetail, 40)
        BooleanUtil.setText(viewHolder.tvCouponDetail, priceInfo.linkText, 0, 2)

        // Only a labelType of 1 shows the reward icon; null or any other value hides it.
        if (priceInfo.labelType?.toInt() == 1) {
            viewHolder.ivReward.visibility = View.VISIBLE
        } else {
            viewHolder.ivReward.visibility = View.GONE
        }
        viewHolder.tvCouponDetail.setOnClickListener { onCardUrlClick(priceInfo, it) }

        if (priceInfo.price != null) {
            viewHolder.tvOriginPrice.visibility = View.VISIBLE
            // Price is in cents and "0.##" drops trailing zeros, e.g. 1990 shows ￥19.9 and 2000
            // shows ￥20.
            viewHolder.tvOriginPrice.text =
                "￥" + DecimalFormat("0.##").format(priceInfo.price!!.toInt() / 100f)
            // ORs the strike-through flag into the existing paint flags so other flags are kept.
            viewHolder.tvOriginPrice.paint.setFlags(viewHolder.tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            viewHolder.tvOriginPrice.visibility = View.GONE
        }

        if (priceInfo.tradePrice != null) {
            viewHolder.llPrice.visibility = View.VISIBLE
            viewHolder.tvPrice.text = OrderViewHelper.buildPriceText(priceInfo.tradePrice)
        } else {
            viewHolder.llPrice.visibility = View.GONE
        }
        // The renewal tag depends on the card-level itemStatus, so it is the same on every row of
        // a card.
        viewHolder.tvRenewal.visibility = if (cardItem.itemStatus?.toInt() == 3) View.VISIBLE else View.GONE

        viewHolder.tvSelect.isSelected = priceInfo.cardTypeCode == (orderingParam?.subCardType ?: "")
        if (viewHolder.tvSelect.isSelected) {
            viewHolder.tvSelect.text = ResourceUtils.getString4(R.string.icon_font_check_icon_fill)
            viewHolder.tvSelect.setTextColor(ColorTheme.primaryColor())
        } else {
            viewHolder.tvSelect.text = ResourceUtils.getString4(R.string.icon_font_no_selected)
            viewHolder.tvSelect.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3))
        }
        // Stores the displayed selection in the model, so a later toggle flips from what the user
        // sees.
        priceInfo.localUseUnionBuyCard = viewHolder.tvSelect.isSelected

        TouchAreaHelper.expandTouchArea(viewHolder.tvSelect, 40)

        // The lambda captures the position at bind time, and that value is the index the listener
        // receives.
        viewHolder.tvSelect.setOnClickListener { onBuyCardClick(priceInfo, position, this, it) }

        BooleanUtil.setText(viewHolder.tvTip, priceInfo.discountAmountDesc, 0, 2)
    }

    companion object {
        @JvmStatic
        fun onBuyCardClick(priceInfo: CardTypePrice, index: Int, order: OrderMCardUnionOpenAdapter, view: View?) {
            // Flips the flag before notifying the listener, so the listener sees the new value.
            // The row itself is not redrawn here, and the next bind recomputes the flag from
            // orderingParam.
            priceInfo.localUseUnionBuyCard = !priceInfo.localUseUnionBuyCard

            UtTracker.instance.clickCat()
                .o("CinemaCardBuyClick")
                .A("cinemacardbuyarea.dcard_$index")
                .w("show_id", order.presenter?.getShowId())
                .w("type", priceInfo.cardType)
                .n()

            order.couponClickListener?.onCouponClick(index, priceInfo)
        }

        @JvmStatic
        fun onCardUrlClick(priceInfo: CardTypePrice, view: View?) {
            // With a null view there is no context, so the click does nothing.
            if (view != null) {
                NavigatorProxy.instance.handleUrl(view.context, priceInfo.url)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(
            R.layout.order_ordering_frag_payment_tool_item_cinema_mcard_item,
            parent,
            false
        )
        // With more than one type, each item gets a fixed width of 299dp. A single type fills the
        // parent in both directions.
        if (cardTypeCount > 1) {
            view.layoutParams = ViewGroup.LayoutParams(DisplayHelper.instance.dpToPxInt(299f), ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            //全展开
            LayoutParamsUtil.setSize(-1, -1, view)
        }
        return OrderMCardUnionOpenViewHolder(view)
    }

    /**
     * Looks up all child views once per holder, so binds do no view lookups.
     */
    class OrderMCardUnionOpenViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var rlCoupon: RelativeLayout = itemView.findViewById(R.id.rl_coupon)
        var tvCouponName: TextView = itemView.findViewById(R.id.tv_coupon_name)
        var llCouponDetail: LinearLayout = itemView.findViewById(R.id.ll_coupon_detail)
        var tvCouponDetail: TextView = itemView.findViewById(R.id.tv_coupon_detail)
        var tvOriginPrice: TextView = itemView.findViewById(R.id.tv_coupon_origin_price)
        var llPrice: LinearLayout = itemView.findViewById<View>(R.id.ll_price) as LinearLayout
        var tvPricePrefix: TextView = itemView.findViewById(R.id.tv_price_prefix)
        var tvPrice: TextView = itemView.findViewById<View>(R.id.tv_price) as TextView
        var tvRenewal: TextView = itemView.findViewById<View>(R.id.tv_renewal) as TextView
        var tvSelect: TextView = itemView.findViewById(R.id.tv_coupon_select)
        var tvTip: TextView = itemView.findViewById(R.id.tv_coupon_tips)
        var ivReward: ImageView = itemView.findViewById(R.id.iv_reward)

        /**
         * Applies theme styling once when the holder is created, not on each bind. Because
         * onBindViewHolder later resets the select toggle's color, the color set here only lasts
         * until the first bind.
         */
        init {
            tvPrice.typeface = ResourcesCompat.getFont(itemView.context, R.font.rubik_medium)

            // Gives the row a 9dp rounded background with a thin primary-color stroke that fades
            // from left to right.
            ShapeBuilder.create()
                .stroke(1, ColorTheme.primaryColorWithAlpha(0.2f))
                .gradient(GradientDrawable.Orientation.LEFT_RIGHT, ColorTheme.primaryColorWithAlpha(0.06f), ColorTheme.primaryColorWithAlpha(0F))
                .cornerRadius(DisplayHelper.instance.dpToPx(9f))
                .applyTo(rlCoupon)
            tvPrice.setTextColor(ColorTheme.primaryColor())
            tvPricePrefix.setTextColor(ColorTheme.primaryColor())
            tvRenewal.setTextColor(ColorTheme.primaryColor())
            tvSelect.setTextColor(ColorTheme.primaryColor())
        }
    }

    /**
     * Receives the tapped row's position and its price entry after the selection flag has already
     * been flipped.
     */
    interface OnCouponClickListener {
        fun onCouponClick(index: Int, priceInfo: CardTypePrice)
    }
}
