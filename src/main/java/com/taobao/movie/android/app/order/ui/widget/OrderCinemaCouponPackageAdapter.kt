/*
 * Adapter that renders each coupon package as a card showing its names, link, original and current
 * price, select icon and savings tip, and reports select taps to a listener. onCreateViewHolder
 * chooses the card width from how many coupons exist at creation time. onBindViewHolder fills a
 * recycled holder from one CouponPackageDetail. A select tap flips that item's
 * localUseCouponPackage flag and hands the item to OnCouponClickListener. The icon itself is drawn
 * only from selectStatus, so it changes once selectStatus changes and the row is bound again.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.taobao.movie.android.integration.order.model.CouponPackageDetail
import com.taobao.movie.android.trade.R
import java.text.DecimalFormat
import unnamed.BooleanUtil
import unnamed.ColorTheme
import unnamed.CollectionUtils6
import unnamed.DisplayHelper
import unnamed.LayoutParamsUtil
import unnamed.NavigatorProxy
import unnamed.OrderViewHelper
import unnamed.PreferenceHelper
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.StringConcatUtils
import unnamed.TouchAreaHelper
import unnamed.UtTracker

class OrderCinemaCouponPackageAdapter(
    private var coupons: List<CouponPackageDetail>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nullable. Without a listener, a tap still flips the local flag and sends the click event.
     */
    private var couponClickListener: OnCouponClickListener? = null

    /**
     * Only swaps the list reference. No notify call is made here, so rows already on screen show
     * old data until the RecyclerView rebinds them.
     */
    fun setCoupons(coupons: List<CouponPackageDetail>) {
        this.coupons = coupons
    }

    fun setCouponClickListener(listener: OnCouponClickListener) {
        this.couponClickListener = listener
    }

    override fun getItemCount(): Int = coupons.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe only because onCreateViewHolder always returns this holder type.
        val viewHolder = holder as OrderCinemaCouponPackageViewHolder
        val couponData = coupons[position] ?: return

        // Exposure event keyed by row position. A null couponPackageId is sent as "0".
        UtTracker.exposureDog(viewHolder.itemView).j("CouponPackageExpose").y("CouponPackage.ditem_" + position)
            .s("item_id", (couponData.couponPackageId ?: 0L).toString()).k()

        // 清空优惠券名称
        viewHolder.tvCouponName.visibility = View.GONE
        // Holders are recycled, so all three name rows are hidden first. Otherwise names from a
        // previous coupon would stay visible.
        viewHolder.tvCouponNameSec.visibility = View.GONE
        viewHolder.tvCouponNameThird.visibility = View.GONE

        // 设置优惠券名称
        if (!CollectionUtils6.isEmpty(couponData.couponName)) {
            // shown counts only non-empty names, so null or blank entries take no slot. Entries
            // after the third shown name are dropped.
            var shown = 0
            val size = couponData.couponName.size
            for (index in 0 until size) {
                var str = couponData.couponName[index]
                if (str != null && str.length > 0) {
                    if (shown == 0) {
                        viewHolder.tvCouponName.setText(str)
                        viewHolder.tvCouponName.setVisibility(View.VISIBLE)
                        shown++
                    } else if (shown == 1) {
                        viewHolder.tvCouponNameSec.setText(str)
                        viewHolder.tvCouponNameSec.setVisibility(View.VISIBLE)
                        shown++
                    } else if (shown == 2) {
                        // The ellipsis test uses the raw list size, blank entries included. For
                        // names ["A","","B","C","D"] the rows read A, B and "C...".
                        if (couponData.couponName.size > 3) {
                            str = StringConcatUtils.concat(str, "...")
                        }
                        viewHolder.tvCouponNameThird.setText(str)
                        viewHolder.tvCouponNameThird.setVisibility(View.VISIBLE)
                        shown++
                    }
                }
            }
        }

        BooleanUtil.bindText(viewHolder.tvCouponDetail, couponData.linkText, 0, 2)
        // The listener reads couponData captured at bind time. It opens the detail URL and records
        // the click.
        viewHolder.llCouponDetail.setOnClickListener {
            if (it != null) {
                NavigatorProxy.handleUrl(it.context, couponData.couponPackageDetailUrl)
                PreferenceHelper.putPreference(UtTracker.tracker,
                    "CouponPackageDetailClick",
                    "CouponPackageDetail.ditem",
                    true
                )
            }
        }

        // 设置原价
        if (couponData.couponPackageGuidePrice != null) {
            viewHolder.tvOriginPrice.setVisibility(View.VISIBLE)
            // The price is stored in cents and toInt() drops any fraction. "0.##" keeps at most
            // two decimals and drops trailing zeros, so 1990 shows "￥19.9" and 2000 shows "￥20".
            viewHolder.tvOriginPrice.setText("￥" + DecimalFormat("0.##").format(couponData.couponPackageGuidePrice.toInt() / 100.0f))
            // Paint flag 16 is strike-through, which crosses out the original price. It is added
            // to the paint's other flags, so anti-aliasing stays on.
            viewHolder.tvOriginPrice.getPaint().setFlags(viewHolder.tvOriginPrice.getPaint().getFlags() or 16)
        } else {
            // The view is recycled, so hiding it here keeps a previous coupon's price from
            // showing.
            viewHolder.tvOriginPrice.setVisibility(View.GONE)
        }

        // 设置价格
        if (couponData.couponPackagePrice != null) {
            viewHolder.llPrice.setVisibility(View.VISIBLE)
            viewHolder.tvPrice.setText(OrderViewHelper.buildPriceText(couponData.couponPackagePrice))
        } else {
            viewHolder.llPrice.setVisibility(View.GONE)
        }

        // 设置选择状态
        couponData.localUseCouponPackage = couponData.selectStatus == 1

        val tvSelect = viewHolder.tvSelect
        // The selected state comes from selectStatus, which also resets localUseCouponPackage on
        // every bind. Any local flip not yet reflected in selectStatus is therefore lost on
        // rebind.
        tvSelect.setSelected(couponData.selectStatus == 1)
        if (tvSelect.isSelected) {
            tvSelect.setText(ResourceUtils.getString4(R.string.icon_font_check_icon_fill))
            tvSelect.setTextColor(ColorTheme.primaryColor())
        } else {
            tvSelect.setText(ResourceUtils.getString4(R.string.icon_font_no_selected))
            tvSelect.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3))
        }

        // 设置选择按钮点击
        TouchAreaHelper.expandTouchArea(tvSelect, 20)
        // The flag is flipped before the listener call, so the listener and the tracking type both
        // see the new value. The position is the one captured at bind time.
        tvSelect.setOnClickListener {
            // 记录商品选中状态
            couponData.localUseCouponPackage = !couponData.localUseCouponPackage
            couponClickListener?.onCouponClick(position, couponData)
            // ut埋点
            UtTracker.clickCat().o("CouponPackageClick").A("CouponPackage.ditem_" + position)
                .w("item_id", (couponData.couponPackageId ?: 0L).toString())
                // 1 选中
                // 2 取消
                .w("type", if (couponData.localUseCouponPackage) "1" else "2")
                .n()
        }

        // 设置省钱提示
        if (couponData.moneySavingTips == null || couponData.moneySavingTips.isEmpty()) {
            // A null or empty tip hides the row. This also clears a tip left over from a recycled
            // holder.
            viewHolder.tvTip.visibility = View.GONE
        } else {
            viewHolder.tvTip.visibility = View.VISIBLE
            viewHolder.tvTip.text = couponData.moneySavingTips
        }
    }
    /**
     * 创建ViewHolder的时候调用一次
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.order_ordering_frag_payment_tool_item_cinema_coupons_package_item,
            parent, false)
        // The width is decided once per holder from the list size at creation. With several
        // coupons each card is 299dp wide. With one coupon the card takes -1/-1 (MATCH_PARENT) in
        // both directions. Holders created earlier keep their width if setCoupons later changes
        // the count.
        if(coupons.size>1){
            val lp = ViewGroup.LayoutParams(
                DisplayHelper.dpToPxInt(299f),
                ViewGroup.LayoutParams.MATCH_PARENT)
            view.setLayoutParams(lp)
        }else{
            LayoutParamsUtil.applyLayoutParams(-1,-1,view)
        }

        return OrderCinemaCouponPackageViewHolder(view)
    }

    /**
     * Looks up every child view once per holder, so binding does no view searches.
     */
    class OrderCinemaCouponPackageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rlCoupon: RelativeLayout = itemView.findViewById(R.id.rl_coupon)
        var tvCouponName: TextView = itemView.findViewById(R.id.tv_coupon_name)
        var tvCouponNameSec: TextView = itemView.findViewById(R.id.tv_coupon_name_sec)
        var tvCouponNameThird: TextView = itemView.findViewById(R.id.tv_coupon_name_third)
        var llCouponDetail: LinearLayout = itemView.findViewById(R.id.ll_coupon_detail)
        var tvCouponDetail: TextView = itemView.findViewById(R.id.tv_coupon_detail)
        var tvOriginPrice: TextView = itemView.findViewById(R.id.tv_coupon_origin_price)
        var llPrice: LinearLayout = itemView.findViewById(R.id.ll_price)
        var tvPricePrefix: TextView = itemView.findViewById(R.id.tv_price_prefix)
        /**
         * The font is set once at creation and is not repeated on each bind.
         */
        var tvPrice: TextView = itemView.findViewById<TextView>(R.id.tv_price)
            .apply {
                typeface = ResourcesCompat.getFont(itemView.context, R.font.rubik_medium)
            }
        var tvSelect: TextView = itemView.findViewById(R.id.tv_coupon_select)
        var tvTip: TextView = itemView.findViewById(R.id.tv_coupon_tips)
        init {
            // Card background: a 1-unit stroke at 20% primary color, a left-to-right gradient from
            // 6% primary to fully transparent, and 9dp corners.
            ShapeBuilder.create()
                .stroke(1, ColorTheme.primaryColorWithAlpha(0.2f))
                .gradient(GradientDrawable.Orientation.LEFT_RIGHT, ColorTheme.primaryColorWithAlpha(0.06f), ColorTheme.primaryColorWithAlpha(0.00f))
                .cornerRadius(DisplayHelper.dpToPx(9f))
                .applyTo(rlCoupon)
            tvPrice.setTextColor(ColorTheme.primaryColor())
            tvPricePrefix.setTextColor(ColorTheme.primaryColor())
            // This is only the starting color. onBindViewHolder always overwrites tvSelect's color
            // from the selection state.
            tvSelect.setTextColor(ColorTheme.primaryColor())
        }

    }

    /**
     * Called from the select tap with the position at bind time and the item whose
     * localUseCouponPackage has just been flipped.
     */
    interface OnCouponClickListener {
        fun onCouponClick(position: Int, couponData: CouponPackageDetail)
    }
}
