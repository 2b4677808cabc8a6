/*
 * Lays out and binds one entrance card for a horizontal row, showing title, subtitle and an
 * optional right-hand image from a LiveEntranceBean. Its width is an equal share of the screen
 * width after a margin and the inter-card gaps are taken out. Its height is either scaled by a
 * fixed ratio or held fixed, depending on large-screen mode. The card resizes at construction with
 * count 2, on every bind after count is updated, and on each responsive layout state change.
 */
package com.alibaba.pictures.bricks.component.aiyi

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.LiveEntranceBean
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.responsive.state.ResponsivePageStateCache
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.util.DisplayUtils
import unnamed.ColorResolver
import unnamed.DensityUtil
import unnamed.DimenResolver
import unnamed.DisplayHelper
import unnamed.ResponsiveLayoutHelper
import unnamed.ScreenUtil

class BaochangEntranceViewHolder(itemView: View) : BaseViewHolder<LiveEntranceBean>(itemView) {

    val titleTv: TextView = itemView.findViewById(R.id.title)
    val subTileTv: TextView = itemView.findViewById(R.id.subTitle)
    val rightImg: MoImageView = itemView.findViewById(R.id.icon)
    /**
     * Cards in the row; bindData must set this before resizing so the width matches the current
     * siblings.
     */
    private var count = 2

    init {
        adjustItemSize(count)
    }

    private fun adjustItemSize(count: Int) {
        val screenWidth = DisplayMetrics.getwidthPixels(DimenResolver.run {
            itemView.context.resolveDisplayMetrics()
        })
        // With count 2 there is one gap; with a single card count would give zero gaps.
        val gapSize = (count - 1) * DensityUtil.scaledPx(itemView, "itemView.context", DimenResolver, 6)
        val margin = DensityUtil.scaledPx(itemView, "itemView.context", DimenResolver, 24)
        val itemWidth = (screenWidth - gapSize - margin) / count
        itemView.layoutParams.width = itemWidth

        val phoneModHeight = DisplayHelper.dpToPx(50f)
        val phoneModeWidth = DisplayHelper.dpToPx(173f)
        // The phone height is widthVal scaled by the 50 to 173 dp ratio, so a wider screen yields
        // a taller card.
        val widthVal = (DisplayUtils.getWidthPixels() - margin - gapSize) / 2

        if (isLargeScreenMode().not()) {
            //phone
            itemView.layoutParams.height =
                (widthVal * phoneModHeight / phoneModeWidth).toInt()
        } else {
            //pad
            //小模式，高度使用手机比例缩放， 较大的模式，使用固定高度
            itemView.layoutParams.height = (phoneModHeight).toInt()
        }

    }

    /**
     * Large-screen mode only when the device is large and the cached page width exceeds the phone
     * standard width.
     */
    private fun isLargeScreenMode(): Boolean {
        return ScreenUtil.isLargeScreen(itemView.context)
                && ResponsivePageStateCache.getInstance().getWidth(itemView.context) > ResponsiveLayoutHelper.getPhoneStandardWidth()
    }

    override fun bindData(item: IItem<ItemValue>) {
        // childCount 1 maps to 2, so a single card takes half the row instead of the full width.
        count = if (item.component.childCount != 1) item.component.childCount else 2
        adjustItemSize(count)
        titleTv.text = value.title
        subTileTv.text = value.subTitle

        // The subtitle color comes from subTitleColor, with bricks_171717 passed as the default.
        subTileTv.setTextColor(ColorResolver.parseColor(value.subTitleColor, ColorResolver.getColor(R.color.bricks_171717)))

        // The image is shown and loaded only for a non-empty icon URL; otherwise GONE frees its
        // space.
        if (!TextUtils.isEmpty(value.icon)) {
            rightImg.visibility = (View.VISIBLE)
            rightImg.setUrl(value.icon)
        } else {
            rightImg.visibility = (View.GONE)
        }
    }

    /**
     * Keeps size in step with phone or large-screen layout using the count from the last bind.
     */
    override fun responsiveLayoutStateChanged(phoneLayout: Boolean) {
        super.responsiveLayoutStateChanged(phoneLayout)
        adjustItemSize(count)
    }

    override fun responsiveScreenChanged(): Boolean {
        return true
    }
}
