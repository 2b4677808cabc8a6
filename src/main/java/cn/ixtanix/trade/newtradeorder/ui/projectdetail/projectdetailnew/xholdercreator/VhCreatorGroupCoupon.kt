/*
 * Builds list rows of view type 64 that list a project's group coupons, one inflated row per
 * coupon. Each row shows the coupon's title, service tags, price, struck-through original price
 * and an optional discount tag. Rows are rebuilt only when the bound item differs from the last
 * one. Otherwise the existing rows and the isExpand flag are kept, and changeExpandStatus runs
 * again after each bind. When there is more than one coupon, a bottom bar toggles between showing
 * every row and showing only the first. Exposure and click events are sent for the bar and for
 * each coupon.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectGroupCouponBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectMarketing
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import com.alibaba.pictures.bricks.view.BricksIconFontTextView
import com.alibaba.pictures.tradecore.R
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.BuilderUtils
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.FansCountFormatter
import unnamed.HolderCreator
import unnamed.NavigatorProxy
import unnamed.TextViewAppender2
import unnamed.UiUtils2
import unnamed.UtTracker

class VhCreatorGroupCoupon : HolderCreator<ProjectMarketing>() {


    override fun getViewType(): Int {
        return 64
    }

    override fun createViewHolder(outView: IOutView, parent: ViewGroup, layoutId: Int): BaseViewHolder<ProjectMarketing> {
        val holderView = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_project_group_coupon, parent, false)

        return GroupCouponHolder(holderView, outView, parent.context)
    }

    class GroupCouponHolder(itemView: View, outView: IOutView, private val context: Context) :
        BaseViewHolder<ProjectMarketing>(itemView, outView) {
        /**
         * This flag is not reset when a different item is bound, so a row that was expanded stays
         * expanded after recycling.
         */
        private var isExpand = false
        /**
         * Compared with != (equals), so binding an equal item again skips inflating the coupon
         * rows.
         */
        private var currentViewItem: ProjectMarketing? = null
        private val couponsContainer: LinearLayout = itemView.findViewById(R.id.ll_group_coupon_container)
        private val tip: TextView = itemView.findViewById(R.id.tv_coupon_tip_des)
        private val bottom: LinearLayout = itemView.findViewById(R.id.ll_bottom_container)
        private val bottomText: TextView = itemView.findViewById(R.id.tv_bottom_text)
        private val bottomIcon: BricksIconFontTextView = itemView.findViewById(R.id.tv_bottom_icon)

        override fun bindView(viewItem: ProjectMarketing, positions: Int) {

            // A null or empty tip falls back to a fixed default description.
            tip.text = if (TextUtils.isEmpty(viewItem.groupCoupon.tip)) "先囤券后线上兑换" else viewItem.groupCoupon.tip

            // All old rows are cleared before new ones are added, so coupons from a previous item
            // never pile up.
            if (currentViewItem != viewItem) {
                couponsContainer.removeAllViews()
                val items = viewItem.groupCoupon.items
                addCouponView(items, outView.getKeyParam().projectId)
                // A null list counts as zero items. With zero or one coupon the toggle bar is
                // hidden and a different container background is used.
                if ((items?.size ?: 0) > 1) {
                    bottom.visibility = View.VISIBLE
                    couponsContainer.setBackgroundResource(R.drawable.bg_white_c9_top)
                } else {
                    bottom.visibility = View.GONE
                    couponsContainer.setBackgroundResource(R.drawable.bg_white_c9_all)
                }
                currentViewItem = viewItem
            }
            // Runs on every bind, including after a rebuild, so newly added rows get their
            // visibility applied straight away.
            changeExpandStatus()

            val utArgsMap = HashMap<String, String>().apply {
                put("item_id", outView.getKeyParam().projectId.toString())
            }

            // Each click flips the flag and re-applies visibility to the current rows, then logs
            // the "more" click.
            bottom.setOnClickListener {
                isExpand = !isExpand
                changeExpandStatus()
                UtTracker.instance.clickBuilder().withPageName("page_product_detail")
                    .withSpm("groupcoupon", "more").withArgs(utArgsMap).withNextPageUpdate(false).commit()
            }

            // This exposure for the bar is sent on every bind, even when the bar is hidden.
            UtTracker.instance.exposureBuilder().withPageName("page_product_detail")
                .withSpm("groupcoupon", "more").withArgs(utArgsMap).commit()
        }

        private fun addCouponView(list: List<ProjectGroupCouponBean>?, projectId: Long) {
            // Returns when the list is null or empty, leaving the container with no rows.
            if (list.isNullOrEmpty()) return
            val size = list.size
            for (index in 0 until size) {
                val bean = list[index]
                val itemView = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.new_project_group_coupon_item, couponsContainer, false)
                val title = itemView.findViewById<TextView>(R.id.tv_coupon_title)
                val subService = itemView.findViewById<TextView>(R.id.tv_sub_service)
                val subPrice1 = itemView.findViewById<View>(R.id.tv_sub_price_line_1)
                val subPrice = itemView.findViewById<TextView>(R.id.tv_sub_price)
                val subRange = itemView.findViewById<TextView>(R.id.tv_sub_range)
                val couponPrice = itemView.findViewById<TextView>(R.id.tv_coupon_price)
                val scribePrice = itemView.findViewById<TextView>(R.id.tv_scribe_price)
                val discountTag = itemView.findViewById<TextView>(R.id.tv_discount_tag)

                title.text = bean.title
                // Only a null tag list hides the service text and the first price line; an empty
                // list keeps them visible with empty text.
                if (bean.serviceTags == null) {
                    subService.visibility = View.GONE
                    subPrice1.visibility = View.GONE
                } else {
                    subService.visibility = View.VISIBLE
                    subPrice1.visibility = View.VISIBLE
                    subService.text = bean.serviceTags?.joinToString(" ") { it.tagName }
                }



                subPrice.text = bean.dmPriceName
                subRange.text = bean.dmPriceSuffix
                // The price is an integer in hundredths, so 12345 becomes 123.45 before
                // formatting.
                couponPrice.text = getValuePrice(bean.price, "100")

                // The discount is an integer in thousandths, so 8500 shows "8.5折起". Zero or values
                // from 10000 up hide the tag with INVISIBLE, so it still keeps its space.
                if (bean.maxDiscount != 0 && bean.maxDiscount < 10000) {
                    discountTag.visibility = View.VISIBLE
                    TextViewAppender2.appendAndSetText(
                        StringBuilder(), getValuePrice(bean.maxDiscount, "1000"), "折起", discountTag
                    )
                } else {
                    discountTag.text = ""
                    discountTag.visibility = View.INVISIBLE
                }

                // For type "1", the price label's width is capped at the screen width minus 170dp
                // minus the measured widths of the service and range texts. This must run after
                // those texts are set above, because measurement reads their current text.
                if (bean.type == "1") {
                    val subServiceWidth = getMeasureWidth(subService)
                    val subRangeWidth = getMeasureWidth(subRange)
                    val widthLimit = UiUtils2.getScreenWidth() -
                            DisplayHelper.instance.dpToPx(170f) -
                            subServiceWidth -
                            subRangeWidth
                    subPrice.maxWidth = widthLimit.toInt()
                }

                // The original price is built as "￥" plus maxSkuPrice divided by 100, with a
                // strike-through over the whole string.
                val price = BuilderUtils.newBuilderFromChar('￥').append(
                    getValuePrice(bean.maxSkuPrice, "100")
                ).toString()
                val strikeThroughSpan = StrikethroughSpan()
                val spanString = SpannableString(price).apply {
                    setSpan(strikeThroughSpan, 0, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                scribePrice.text = spanString
                scribePrice.visibility = View.VISIBLE

                // Each row has its own event-args map, which its click listener captures along
                // with its index.
                val tabUtEventArgs = HashMap<String, String?>()
                tabUtEventArgs.put("item_id", projectId.toString())
                tabUtEventArgs.put("groupcoupon_item_id", bean.itemId)
                tabUtEventArgs.put("groupcoupon_sku_id", bean.skuId)
                // A click navigates to the coupon's detail URL first, then logs the click with spm
                // item_<index>.
                itemView.setOnClickListener {
                    NavigatorProxy.instance.handleUrl(context, bean.detailUrl)
                    val builder = UtTracker.instance.clickBuilder()
                    builder.withPageName("page_product_detail").withSpm("groupcoupon", "item_$index")
                        .withArgs(tabUtEventArgs).withNextPageUpdate(true).commit()
                }
                UtTracker.instance.exposureBuilder().withPageName("page_product_detail")
                    .withSpm("groupcoupon", "item_$index").withArgs(tabUtEventArgs).commit()
                // Rows are added fully visible; changeExpandStatus later hides every row after the
                // first when collapsed.
                couponsContainer.addView(itemView)
            }
        }

        /**
         * Only children already in the container are affected, so addCouponView must run before
         * this call for the state to apply.
         */
        private fun changeExpandStatus() {
            if (isExpand) {
                couponsContainer.children.forEach {
                    it.visibility = View.VISIBLE
                }
                bottomText.text = "收起"
                bottomIcon.text = ColorResolver.instance.getString(R.string.iconfont_xiangshangjiantou_)
            } else {
                couponsContainer.children.forEachIndexed { index, view ->
                    if (index == 0) {
                        view.visibility = View.VISIBLE
                    } else {
                        view.visibility = View.GONE
                    }
                }
                bottomText.text = "查看更多"
                bottomIcon.text = ColorResolver.instance.getString(R.string.iconfont_xiangxiajiantou_)
            }
        }

        private fun getMeasureWidth(viewContainer: TextView?): Float {
            // A null view measures as 0, which adds nothing to the width subtraction.
            if (viewContainer == null) return 0f
            val textPaint: Paint = viewContainer.paint
            // Measures only the text with the view's paint, ignoring padding and compound
            // drawables.
            return textPaint.measureText(viewContainer.text.toString())
        }


        private fun getValuePrice(i: Int, multi: String): String {
            // Division rounds to two decimals using HALF_EVEN. For example, i = 5 with multi
            // "1000" gives 0.005, which rounds to 0.00, while i = 15 gives 0.015, which rounds to
            // 0.02. The result is converted to a Double before formatting.
            val decimal: Double = BigDecimal(i)
                .divide(BigDecimal(multi), 2, RoundingMode.HALF_EVEN)
                .toDouble()
            return FansCountFormatter.getFormatPriceText(decimal)
        }
    }
}
