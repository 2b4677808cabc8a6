/*
 * A fixed two-row list. Row 0 is a container holding a nested notice RecyclerView, and row 1 is a
 * service-introduction card; each row's view type equals its position. Binding configures nothing
 * on the notice row and only hides the title, content and service info on the card. The card
 * holder styles its content box and highlight strip once, at creation. It also offers
 * ensureChildView, which grows or shrinks the highlight children to a target count, and
 * getRidByIndex, which maps a highlight index to a themed numbered icon.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.adapter

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.bricks.view.BricksStrokeLinearLayout
import com.alibaba.pictures.bricks.view.FakeBoldTextView
import com.alibaba.pictures.tradecore.R
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.ShapeBuilder2
import unnamed.StarredBitmapDrawable
import unnamed.ThemeAttrResolver

/**
 * note:客群必看和卖家介绍 adapter
 */
class ScenicBuyNoticeIntroduceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ScenicBuyNoticeViewHolder) {
            // notice 容器此处无需绑定
        } else if (holder is ScenicBuyIntroduceViewHolder) {
            // Every bind hides all three parts of the card, so nothing in it shows after binding
            // here.
            holder.tvTitle.visibility = View.GONE
            holder.llContent.visibility = View.GONE
            holder.tvServiceInfo.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 0 gets the notice container; any other type gets the introduction card.
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_scenic_buy_notice_container, parent, false)
            return ScenicBuyNoticeViewHolder(view)
        }

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_scenic_buy_introduce_item, parent, false)
        return ScenicBuyIntroduceViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count is always 2, whatever the data.
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        // View type equals position: 0 is the notice container and 1 is the service card.
        return position // 0 是 notice container   1：服务信息
    }

    inner class ScenicBuyNoticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The nested list is only looked up here; its adapter and layout manager are not set in
         * this adapter.
         */
        val rvNoticeContainer: RecyclerView = itemView.findViewById(R.id.rv_notice_container)
    }

    inner class ScenicBuyIntroduceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: FakeBoldTextView = itemView.findViewById(R.id.tv_title)
        val llContent: LinearLayout = itemView.findViewById(R.id.ll_content)
        val llHighlight: BricksStrokeLinearLayout = itemView.findViewById(R.id.ll_highlight)
        val tvServiceInfo: TextView = itemView.findViewById(R.id.tv_service_info)

        /**
         * Adds or removes highlight children until there are exactly number of them. For example,
         * with 2 children, 5 inflates 3 more; with 5 children, 2 removes 3, always from index 0.
         * Any exception, such as removing from an empty strip when number is negative, is printed
         * and leaves whatever changes already happened.
         */
        fun ensureChildView(number: Int) {
            try {
                val childCount = llHighlight.childCount
                if (number == childCount) {
                    return
                }
                val add: Boolean = (number - childCount) > 0

                repeat(Math.abs(number - childCount)) {
                    if (add) {
                        // Inflates without attaching so the item gets layout params from
                        // llHighlight, then adds it explicitly.
                        val view = LayoutInflater.from(itemView.context).inflate(
                            R.layout.scenic_buy_item_single_high_light,
                            llHighlight,
                            false
                        )
                        llHighlight.addView(view)
                    } else {
                        llHighlight.removeViewAt(0)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }

        init {
            // Gives the content box 9dp corners, a 1dp stroke and a white fill, once per holder.
            ShapeBuilder2.create().setCornerRadius(DisplayHelper.dpToPx(9f)).setStroke(DisplayHelper.dpToPxInt(1f), ColorResolver.getColor(R.color.color_D5D7DB))
                .setSolidColor(ColorResolver.getColor(R.color.bricks_white)).applyTo(llContent)

            try {
                // The starred background is set only when the item context is a FragmentActivity.
                // Otherwise the strip keeps its layout background, and decode failures are
                // swallowed below.
                val activity: Activity? = itemView.context as? FragmentActivity
                if (activity != null) {
                    // Both bitmaps come from resource ids resolved from theme attributes on the
                    // item context.
                    val bitmap = BitmapFactory.decodeResource(
                        activity.resources,
                        ThemeAttrResolver.resolveResourceId(R.attr.iconNumBg, itemView.context)

                    )
                    val starBitmap = BitmapFactory.decodeResource(
                        activity.resources,
                        ThemeAttrResolver.resolveResourceId(R.attr.iconNumBgStar, itemView.context)
                    )
                    llHighlight.background = StarredBitmapDrawable(activity, bitmap, starBitmap)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * 获取第index个bg_item
         */
        fun getRidByIndex(position: Int, context: Context) = when (position) {
            // Indices 0 to 5 map to the six numbered icons. Any other index, such as 6 or -1, gets
            // the star icon.
            0 -> ThemeAttrResolver.resolveResourceId(R.attr.iconNum1, context)
            1 -> ThemeAttrResolver.resolveResourceId(R.attr.iconNum2, context)
            2 -> ThemeAttrResolver.resolveResourceId(R.attr.iconNum3, context)
            3 -> ThemeAttrResolver.resolveResourceId(R.attr.iconNum4, context)
            4 -> ThemeAttrResolver.resolveResourceId(R.attr.iconNum5, context)
            5 -> ThemeAttrResolver.resolveResourceId(R.attr.iconNum6, context)
            else -> ThemeAttrResolver.resolveResourceId(R.attr.iconNumStar, context)
        }
    }
}
