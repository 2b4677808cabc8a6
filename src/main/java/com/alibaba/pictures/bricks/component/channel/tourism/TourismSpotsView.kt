/*
 * Renders one tourism spot card: a rounded picture, an optional tag, the name, and the lowest
 * price with at most one promotion tag. Each bind first resizes the picture, name and root view to
 * a width from ResponsiveSpanHelper. The height keeps the 70x70 dp default aspect ratio. The bind
 * then loads the image with a placeholder chosen by pioneer mode, sets the title colour, and
 * limits the price text width depending on whether a promotion tag is shown. Exceptions are
 * printed and swallowed, which can leave the card only partly bound.
 */
package com.alibaba.pictures.bricks.component.channel.tourism

import android.taobao.windvane.util.DPUtil
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.DMCommonPriceView
import cn.ixtanix.uikit.flowlayout.FlowLayout
import com.alibaba.pictures.bricks.view.RoundImageView
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.ImageLoader2
import unnamed.PriceTextStyler
import unnamed.ResponsiveSpanHelper

class TourismSpotsView(view: View) : AbsView<GenericItem<ItemValue>, TourismSpotsModel, TourismSpotsPresenter>(view), TourismSpotsContract.View {

    val view: View
    private val pic: RoundImageView
    private val spotsTag: TextView
    private val name: TextView
    private val priceView: DMCommonPriceView
    private val priceTag: FlowLayout
    private val priceRootLayout: LinearLayout
    /**
     * The default sizes are fixed pixel values from the dp constants. Once the responsive sizing
     * has run, they serve only as the aspect ratio reference for expectH.
     */
    private val defaultW: Int
    private val defaultH: Int
    private var expectW: Int
    private var expectH: Int
    /**
     * This is the description TextView inside priceView. Its maxWidth is narrowed whenever a
     * promotion tag has to fit beside it.
     */
    private var price: TextView? = null
    private var isPioneerOpen: Boolean = false

    init {
        // 初始化基础属性
        this.view = view
        pic = view.findViewById(R.id.tourism_spots_icon)
        spotsTag = view.findViewById(R.id.tourism_spots_tag)
        name = view.findViewById(R.id.tourism_spots_name)
        priceView = view.findViewById(R.id.tourism_spots_price_view)
        priceTag = view.findViewById(R.id.tourism_spots_price_promotion)
        priceRootLayout = view.findViewById(R.id.tourism_spots_price_root_layout)

        // 默认尺寸（dp转px）
        defaultW = DisplayHelper.dpToPxInt(DEFAULT_WIDTH_DP)
        defaultH = DisplayHelper.dpToPxInt(DEFAULT_HEIGHT_DP)
        expectW = defaultW
        expectH = defaultH

        // 获取价格TextView
        price = priceView.findViewById(R.id.bricks_dm_common_price_des)
    }

    /**
     * 响应式布局适配
     */
    private fun adjustLayoutForResponsive() {
        // 计算动态尺寸，高度按默认宽高比缩放
        expectW = ResponsiveSpanHelper.getHorSpanWidth(12.0F, 12.0F, 6.0F).toInt()
        // The width is scaled by the default ratio and truncated to an integer. With both defaults
        // at 70 dp the ratio is 1, so an expectW of 300 px gives an expectH of 300 px.
        expectH = (expectW.toFloat() / defaultW.toFloat() * defaultH.toFloat()).toInt()

        // 图片容器适配
        pic.layoutParams = pic.layoutParams?.apply {
            width = expectW
            height = expectH
        }

        // 商品名称容器适配
        name.layoutParams = name.layoutParams?.apply {
            width = expectW
        }

        // 主容器适配
        view.layoutParams = view.layoutParams?.apply {
            width = expectW
        }
    }

    /**
     * 绑定数据
     */
    override fun bindData(bean: TourismSpotsBean, childCount: Int, index: Int) {
        try {
            // -------------------- 1. 适配响应式布局 --------------------
            adjustLayoutForResponsive()

            // -------------------- 2. 加载图片 --------------------
            isPioneerOpen = isPioneerOpen()
            val loadPic = if (isPioneerOpen) {
                R.drawable.bricks_image_bg_pioneer_r6
            } else {
                R.drawable.bricks_uikit_default_image_bg_gradient
            }

            // The same drawable serves as both the placeholder and the error image, so a failed
            // load looks the same as one still in progress.
            ImageLoader2.with(view.context)
                .load(bean.verticalPic)
                .centerCrop()
                .placeholder(loadPic)
                .error(loadPic)
                .circleCrop()
                .into(pic)

            // -------------------- 3. 商品标签 --------------------
            if (!TextUtils.isEmpty(bean.nameTag)) {
                spotsTag.visibility = View.VISIBLE
                spotsTag.text = bean.nameTag
            } else {
                spotsTag.visibility = View.GONE
            }

            // -------------------- 4. 标题色值适配 --------------------
            name.text = bean.name
            // Only the name colour depends on pioneer mode. Both branches apply the same price
            // font style.
            if (isPioneerOpen) {
                name.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))
                PriceTextStyler.applyFontStyle(priceView, "bui_price_font_md_neutral")
            } else {
                name.setTextColor(ColorResolver.getColor(R.color.bricks_2e333e))
                PriceTextStyler.applyFontStyle(priceView, "bui_price_font_md_neutral")
            }

            // -------------------- 5. 价格设置 --------------------
            priceView.setPriceDes(bean.priceLow)
            // There are three cases. A null tag list or an empty one leaves the price at 60 dp
            // with no tag shown. A non-empty list where gotTopTag(true) returns null also leaves
            // the tag hidden at 60 dp. When a tag is found, the price shrinks to 38 dp and the tag
            // view is added.
            val promotionTags = bean.marketPromotionTags
            if (promotionTags != null) {
                if (promotionTags.isNotEmpty()) {
                    // Old tag views are cleared first because the card view is reused, and the tag
                    // is hidden until a tag to show is found.
                    priceTag.removeAllViews()
                    priceTag.visibility = View.GONE
                    price?.maxWidth = DPUtil.a(60f)
                    val showTag = bean.gotTopTag(true)
                    if (showTag != null) {
                        priceTag.visibility = View.VISIBLE
                        price?.maxWidth = DPUtil.a(38f)
                        showTag.addMarketTagView(priceTag, true)
                    }
                } else {
                    priceTag.visibility = View.GONE
                    price?.maxWidth = DPUtil.a(60f)
                }
            } else {
                priceTag.visibility = View.GONE
                price?.maxWidth = DPUtil.a(60f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The width and height are both 70 dp, so the default picture is square.
     */
    companion object {
        private const val HORIZONTAL_MARGIN_DP = 46
        private const val DEFAULT_WIDTH_DP = 70F
        private const val DEFAULT_HEIGHT_DP = 70F
    }
}
