/*
 * Shows one brand card from a LiveBrandItemBean. Child views are found once at construction. Each
 * bindView call sizes the card for whether a background picture is shown, loads the head picture,
 * splits the row between the name and an optional price, and sets the name and performance count
 * text.
 */
package com.alibaba.pictures.bricks.component.livehighlight.brand

import android.content.Context
import android.taobao.windvane.util.DPUtil
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.view.FakeBoldTextView
import com.alibaba.pictures.bricks.view.RoundImageView
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.ImageLoader2

class LiveBrandView(itemView: View) :
    AbsView<GenericItem<ItemValue>, LiveBrandModel, LiveBrandPresenter>(itemView),
    LiveBrandContract.View {

    private val mContext: Context

    init {
        mContext = itemView.context
    }

    /**
     * Found once here and reused on every bind rather than searched for again.
     */
    private val live_brand_container = itemView.findViewById<FrameLayout>(R.id.live_brand_container)
    private val live_brand_info_container =
        itemView.findViewById<LinearLayout>(R.id.live_brand_info_container)
    private val live_brand_bg_pic = itemView.findViewById<RoundImageView>(R.id.live_brand_bg_pic)
    private val pic = itemView.findViewById<RoundImageView>(R.id.live_brand_pic)

    private val name = itemView.findViewById<TextView>(R.id.live_brand_name)
    private val priceContainer = itemView.findViewById<FrameLayout>(R.id.live_brand_price_container)
    private val price = itemView.findViewById<FakeBoldTextView>(R.id.live_brand_price)
    private val performanceCount = itemView.findViewById<TextView>(R.id.live_brand_performanceCount)

    override fun bindView(bean: LiveBrandItemBean?) {
        // A null bean returns at once and leaves whatever the views showed before.
        if (bean == null) return
        // Any exception below, such as a failed layout params cast, is only printed. The steps
        // after it are skipped, so the card can be left half updated.
        try {
            var lp_live_brand_container =
                live_brand_container?.getLayoutParams()
            // The cast expects the info container's parent to supply FrameLayout.LayoutParams; any
            // other parent type throws into the catch.
            val lp_live_brand_info_container =
                live_brand_info_container?.getLayoutParams() as FrameLayout.LayoutParams

            // With a background, the card width is DPUtil.a(158f) and the info block gets a left
            // margin of DPUtil.a(9f). Without one, the width is DPUtil.a(153f), there is no
            // margin, and the background view is GONE so it takes no space.
            if (bean.obtainIsShowBg()) {
                lp_live_brand_container?.width = DPUtil.a(158f)
                lp_live_brand_info_container.setMargins(DPUtil.a(9f), 0, 0, 0)
                live_brand_bg_pic?.visibility = View.VISIBLE
                ImageLoader2.with(mContext).load(bean.obtainBackPic())
                    .placeholder(R.drawable.bricks_uikit_default_image_bg_gradient)
                    .into(live_brand_bg_pic)
            } else {
                lp_live_brand_container?.width = DPUtil.a(153f)
                lp_live_brand_info_container.setMargins(0, 0, 0, 0)
                live_brand_bg_pic?.visibility = View.GONE
            }

            // Setting the params back is what makes the changed width and margin take effect on
            // the next layout pass.
            live_brand_container.setLayoutParams(lp_live_brand_container)
            live_brand_info_container.setLayoutParams(lp_live_brand_info_container)


            ImageLoader2.with(mContext).load(bean.obtainHeadPicPic())
                .placeholder(R.drawable.bricks_uikit_default_image_bg_gradient)
                .into(pic)

            val lp_name = name?.getLayoutParams() as LinearLayout.LayoutParams
            if (TextUtils.isEmpty(bean.obtainPrice())) {
                lp_name?.width = DPUtil.a(100f)
                priceContainer?.visibility = View.GONE
            } else {
                lp_name?.width = DPUtil.a(70f)
                // The font shrinks as the price gets longer in characters: "99" gets 14sp, "1280"
                // gets 10sp and "128000" gets 6sp.
                if (bean.obtainPrice().length >= 6) {
                    price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6F)
                } else if (bean.obtainPrice().length >= 4) {
                    price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
                } else {
                    price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                }
                price.setText(bean.obtainPrice())
                priceContainer?.visibility = View.VISIBLE
            }

            name.layoutParams = lp_name
            name.setText(bean.obtainName())
            // The count fills the %s ahead of the fixed suffix, so 12 becomes "12" followed by
            // that text.
            performanceCount.setText(String.format("%s 场在售演出", bean.obtainPerformanceCount()))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
