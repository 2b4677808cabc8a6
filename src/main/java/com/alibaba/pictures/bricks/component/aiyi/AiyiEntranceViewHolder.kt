/*
 * Sizes and fills one entrance card in a horizontal row from the bound LiveEntranceBean. The card
 * width splits the screen width evenly among count cards, after removing a margin and the gaps
 * between them. The height follows a fixed ratio on phones and is a fixed value in large-screen
 * mode. Sizing runs at construction with a default count of 2, again in bindData once the sibling
 * count is known, and again on responsive layout changes.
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

class AiyiEntranceViewHolder(itemView: View) : BaseViewHolder<LiveEntranceBean>(itemView) {

    val titleTv: TextView = itemView.findViewById(R.id.title)
    val subTileTv: TextView = itemView.findViewById(R.id.subTitle)
    val iconView: MoImageView = itemView.findViewById(R.id.icon)
    /**
     * Number of cards sharing the row, kept so a later responsive change resizes with the last
     * bound count.
     */
    private var count = 2

    init {
        adjustItemSize(count)
    }

    private fun adjustItemSize(count: Int) {
        val screenWidth = DisplayMetrics.getwidthPixels(DimenResolver.run {
            itemView.context.resolveDisplayMetrics()
        })
        // Gaps sit only between cards, so there are count - 1 of them; with count 3 this is two
        // times scaledPx(6).
        val gapSize = (count - 1) * DensityUtil.scaledPx(itemView, "itemView.context", DimenResolver, 6)
        val margin = DensityUtil.scaledPx(itemView, "itemView.context", DimenResolver, 24)
        val itemWidth = (screenWidth - gapSize - margin) / count
        itemView.layoutParams.width = itemWidth

        val phoneModHeight = DisplayHelper.dpToPx(50f)
        val phoneModeWidth = DisplayHelper.dpToPx(173f)
        // The phone height basis divides the free width by 2 rather than by count, though gapSize
        // still depends on count.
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
     * Both a large-screen device and a page width above the phone standard width are required; a
     * large device showing a narrow page still uses the phone ratio.
     */
    private fun isLargeScreenMode(): Boolean {
        return ScreenUtil.isLargeScreen(itemView.context)
                && ResponsivePageStateCache.getInstance()
            .getWidth(itemView.context) > ResponsiveLayoutHelper.getPhoneStandardWidth()
    }

    override fun bindData(item: IItem<ItemValue>) {
        // A lone child still sizes as one of two: childCount 1 gives count 2, while childCount 3
        // gives 3.
        count = if (item.component.childCount != 1) item.component.childCount else 2
        adjustItemSize(count)

        titleTv.text = value.title
        subTileTv.text = value.subTitle
        var colorStr = value.subTitleColor

        // The subtitle color is parsed from subTitleColor, with bricks_171717 passed as the
        // default.
        subTileTv.setTextColor(ColorResolver.parseColor(colorStr, ColorResolver.getColor(R.color.bricks_171717)))

        // An empty or null icon URL hides the icon with GONE, so it takes no layout space and
        // nothing is loaded.
        if (TextUtils.isEmpty(value.icon)) {
            iconView.visibility = (View.GONE)
        } else {
            iconView.visibility = (View.VISIBLE)
            iconView.setUrl(value.icon)
        }
    }

    override fun onItemClick(view: View) {
        super.onItemClick(view)
    }

    /**
     * Re-applies sizing with the last bound count when the layout switches between phone and
     * large-screen.
     */
    override fun responsiveLayoutStateChanged(phoneLayout: Boolean) {
        super.responsiveLayoutStateChanged(phoneLayout)
        adjustItemSize(count)
    }

    override fun responsiveScreenChanged(): Boolean {
        return true
    }
}
