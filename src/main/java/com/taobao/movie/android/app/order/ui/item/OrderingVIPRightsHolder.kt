/*
 * Binds one promotion module on the ordering page into a row: a header with an optional icon,
 * guide texts, a subtitle and a discount price, followed by one of two bodies. renderData fills
 * the header first and then branches on the number of promotion items. With several items, the
 * pre-inflated bogo, VIP-price and early-bird views are re-added into llVipParent, and a row tap
 * toggles them through onExpandClick. With a single item, an exposure event is logged, and a row
 * tap reaches onPromotionItemClick, which logs a click and passes the item's payload to the
 * OrderEvent under a numeric code. The isExpand flag is the only state that binding and the expand
 * handler share.
 */
package com.taobao.movie.android.app.order.ui.item

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.alibaba.pictures.moimage.MoImageView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO
import com.taobao.movie.android.trade.R

import unnamed.CollectionUtils
import unnamed.ColorTheme
import unnamed.DisplayHelper
import unnamed.MoImageFitHelper
import unnamed.OrderViewHelper
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.UtClickHelper
import unnamed.UtTracker
import unnamed.bindText
import unnamed.toText

class OrderingVIPRightsHolder(itemView: View) :
    CustomRecyclerViewHolder<OrderingVIPRightsItem>(itemView) {

    private val rlVipItem = itemView.findViewById<RelativeLayout>(R.id.rl_vip_item)
    private val ivTitle = itemView.findViewById<MoImageView>(R.id.iv_vip)
    private val tvWeakGuide: TextView = itemView.findViewById(R.id.tv_weak_guide)
    private val tvStrongGuide: TextView = itemView.findViewById(R.id.tv_strong_guide)
    private val llPrice: LinearLayout = itemView.findViewById(R.id.ll_price)
    private val tvPricePrefix: TextView = itemView.findViewById(R.id.tv_price_prefix)
    private val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
    private val tvSubtitle: TextView = itemView.findViewById(R.id.tv_sub_title)
    private val iconArrow = itemView.findViewById<IconFontTextView>(R.id.icon_arrow)

    private val llVipParent:LinearLayout = itemView.findViewById(R.id.ll_vip_item)
    /**
     * These child view instances are found once and reused on every bind. renderData detaches them
     * with removeAllViews and adds back only the ones that match an item, so these fields keep
     * them reachable even while they are out of the tree.
     */
    private val llBogoItem:OrderingVIPBogoItemView = itemView.findViewById(R.id.ordering_vip_bogo_item_view)
    private val llVIPPriceItem:OrderingVIPPriceItemView = itemView.findViewById(R.id.ordering_vip_price_item_view)
    private val llEarlyBirdItem:OrderingEarlyBridItemView = itemView.findViewById(R.id.ordering_early_brid_item_view)

    /**
     * Kept on the holder and reset to expanded in renderData, so every bind starts expanded and
     * a row tap toggles from there.
     */
    private var isExpand = true

    /**
     * Price and strong-guide styling depends only on ColorTheme, so it is applied once per holder
     * rather than on each bind. selectInt chooses one of the two background drawables.
     */
    init {
        tvPrice.apply {
            typeface = ResourcesCompat.getFont(this@OrderingVIPRightsHolder.context, R.font.rubik_medium)
            setTextColor(ColorTheme.primaryColor())
        }
        tvPricePrefix.setTextColor(ColorTheme.primaryColor())
        tvStrongGuide.apply {
            setTextColor(ColorTheme.primaryColor())
            setBackgroundResource(ColorTheme.selectInt(R.drawable.bg_order_item_strong_guide,R.drawable.bg_order_item_strong_guide_dm))
        }

    }

    fun renderData(
        data: OrderingPromotionModuleVO,
        event: OrderEvent?,
        presenter: OrderingNewPresenter?
    ) {
        // An empty module returns before any view is touched, so a recycled holder keeps whatever
        // the previous bind showed.
        if (CollectionUtils.isEmpty(data.promotionItems)) return

        // 设置会员标题icon
        data.moduleIcon?.takeIf { it.isNotEmpty() }?.apply {
            ivTitle.visibility = View.VISIBLE
            MoImageFitHelper.loadFitWidthView(
                ivTitle,
                DisplayHelper.instance.dpToPxInt(15f),
                this
            )
        } ?: run {
            ivTitle.visibility = View.GONE
        }
        //设置权益介绍
        tvWeakGuide.bindText(data.weakGuide?.guideText)
        //设置权益获取方式
        tvStrongGuide.bindText(data.strongGuide?.guideText)
        tvSubtitle.bindText(data.moduleSubTitle)
        // 设置会员价格
        data.moduleDiscount?.apply {
            llPrice.visibility = View.VISIBLE
            tvPricePrefix.bindText(data.pricePrefix)
            tvPrice.text = OrderViewHelper.buildPriceText(this)
        } ?: run {
            llPrice.visibility = View.GONE
        }

        // When moduleStatus is 0, the arrow is hidden and the row listener is cleared. Any other
        // value shows an up arrow with the expand toggle for several items, or a right arrow for
        // one item, whose click listener is installed further down.
        if (data.moduleStatus == 0) {
            iconArrow.visibility = View.GONE
            rlVipItem.setOnClickListener(null)
        } else {
            iconArrow.visibility = View.VISIBLE
            if (data.promotionItems.size > 1) {
                iconArrow.text = ResourceUtils.getString(R.string.icon_font_up_small)
                rlVipItem.setOnClickListener {
                    onExpandClick(this, it)
                }
            } else {
                iconArrow.text = ResourceUtils.getString(R.string.icon_font_right_small)
            }
        }

        // Every bind restarts in the expanded state, so with several items the subtitle is hidden
        // and the child list is shown. The first tap then collapses it.
        isExpand = true
        if (isExpand && data.promotionItems.size > 1) {
            tvSubtitle.visibility = View.GONE
        }

        // Clearing first stops a rebind of the same holder from stacking children left over from
        // the previous module.
        llVipParent.removeAllViews()
        if(data.promotionItems.size > 1){
            llVipParent.visibility = View.VISIBLE
            ShapeBuilder.create().cornerRadius(DisplayHelper.instance.dpToPx(6f))
                .gradient(GradientDrawable.Orientation.LEFT_RIGHT,
                    ResourceUtils.getColor(R.color.color_f5f6f8),
                    ResourceUtils.getColor(R.color.white)).into(llVipParent)
            // Null entries are skipped. A child view is added only when the item's itemCode
            // matches and its matching payload is non-null, so an item without its payload adds
            // nothing.
            data.promotionItems.forEach {
                if(it == null) return@forEach
                if(it.itemCode == OrderingPromotionItemVO.ItemCode.ITEM_BOGO.code && it.bogoItem != null){
                    llVipParent.addView(llBogoItem)
                    llBogoItem.visibility = View.VISIBLE
                    llBogoItem.renderData(it,event)
                }
                if(it.itemCode == OrderingPromotionItemVO.ItemCode.ITEM_VIP_PRICE.code && it.memberItemVO != null){
                    llVipParent.addView(llVIPPriceItem)
                    llVIPPriceItem.visibility = View.VISIBLE
                    llVIPPriceItem.renderData(it,event)
                }
                if(it.itemCode == OrderingPromotionItemVO.ItemCode.ITEM_EARLY_BIRD.code && it.extCouponItemVO != null){
                    llVipParent.addView(llEarlyBirdItem)
                    llEarlyBirdItem.visibility = View.VISIBLE
                    llEarlyBirdItem.renderData(it,event)
                }
            }
        } else {
            llVipParent.visibility = View.GONE
            // This clears any expand toggle left by an earlier multi-item bind. Because the
            // single-item click is only installed at the end, each early return below leaves the
            // row with no click action.
            rlVipItem.setOnClickListener(null)
            if (data.promotionItems.isEmpty()) return
            val vipItem = data.promotionItems[0] ?: return
            if(vipItem.itemCode == OrderingPromotionItemVO.ItemCode.ITEM_BOGO.code){
                val bogoInfo = vipItem.bogoItem ?: return
                // The type parameter is "0" when existStatus is 1 and "1" for any other value, so
                // an existStatus of 2 sends "1".
                UtTracker.instance
                    .exposure(rlVipItem)
                    .j("BuyonegettwoExpose")
                    .y("buyonegettwo.dbtn")
                    .s("type", if (bogoInfo.existStatus == 1) {
                            "0"
                        } else {
                            "1"
                        })
                    .s("vipitem_id",bogoInfo.profitId.toText())
                    .k()

            }
            else if(vipItem.itemCode == OrderingPromotionItemVO.ItemCode.ITEM_VIP_PRICE.code){
                // The ids are read from the presenter, so a null presenter sends null for all
                // three.
                UtTracker.instance
                    .exposure(rlVipItem)
                    .j("VipPriceExpose")
                    .A("vipprice","ditem")
                    .s("cinema_id",presenter?.cinemaId)
                    .s("schedule_id",presenter?.scheduleId)
                    .s("show_id",presenter?.showId)
                    .k()

            }
            else if(vipItem.itemCode == OrderingPromotionItemVO.ItemCode.ITEM_EARLY_BIRD.code){
                val extCoupon = vipItem.extCouponItemVO ?: return
                UtTracker.instance
                    .exposure(rlVipItem)
                    .j("ZaoniaoExpose")
                    .y("zaoniao.dbtn")
                    .s("vipitem_id",extCoupon.profitId.toText())
                    .k()
            }
            rlVipItem.setOnClickListener {
                onPromotionItemClick(
                    vipItem,
                    event,
                    presenter,
                    it
                )
            }
        }
    }

    companion object {
        /**
         * Flips the shared flag and sets all three views from it. Expanded hides the subtitle,
         * shows the child list and uses the up arrow, while collapsed does the reverse with the
         * right arrow.
         */
        private fun onExpandClick(holder: OrderingVIPRightsHolder, v: View) {
            holder.isExpand = !holder.isExpand

            holder.tvSubtitle.visibility = if (holder.isExpand) View.GONE else View.VISIBLE
            holder.llVipParent.visibility = if (holder.isExpand) View.VISIBLE else View.GONE
            holder.iconArrow.text =
                ResourceUtils.getString(if (holder.isExpand) R.string.icon_font_up_small else R.string.icon_font_right_small)
        }
        /**
         * Chooses the branch by itemCode. The bogo and early-bird branches return before tracking
         * or dispatch when their payload is null, but the VIP-price branch tracks and dispatches
         * even if memberItemVO is null. A null event still sends the tracking.
         */
        private fun onPromotionItemClick(item:OrderingPromotionItemVO, event: OrderEvent?, presenter: OrderingNewPresenter?, v:View){
            if(item.itemCode == OrderingPromotionItemVO.ItemCode.ITEM_BOGO.code){
                val bogoInfo = item.bogoItem ?: return
                UtClickHelper.buildClickCat(UtTracker.instance,"BuyonegettwoClick","buyonegettwo.dbtn")
                    .addParam("type",
                        if(bogoInfo.existStatus == 1){
                            "0"
                        } else {
                            "1"
                        }
                    )
                    .addParam("vipitem_id",bogoInfo.profitId.toText())
                    .send()
                event?.onEvent(31, item.bogoItem)
            }
            else if(item.itemCode == OrderingPromotionItemVO.ItemCode.ITEM_VIP_PRICE.code){
                UtTracker.instance.click()
                    .o("VipPriceClick")
                    .C("vipprice","ditem")
                    .w("cinema_id",presenter?.cinemaId)
                    .w("schedule_id",presenter?.scheduleId)
                    .w("show_id",presenter?.showId)
                    .n()
                event?.onEvent(49, item.memberItemVO)
            }
            else if(item.itemCode == OrderingPromotionItemVO.ItemCode.ITEM_EARLY_BIRD.code){
                val extCoupon = item.extCouponItemVO ?: return
                UtClickHelper.buildClickCat(UtTracker.instance,"ZaoniaoClick","zaoniao.dbtn")
                    .addParam("vipitem_id",extCoupon.profitId.toText())
                    .send()
                event?.onEvent(42,item.extCouponItemVO)
            }
        }
    }

}
