/*
 * Rebuilds a vertical stack of item-group views from a list of ScenicTab entries. It tries to
 * reuse a cached holder from the parent's pool through acquireView and creates a new holder when
 * none is returned. Each update clears the tab-to-view map, the ordered pair list and all child
 * views, then binds, adds and records one holder per tab. The container's left margin is 6dp when
 * there are more than one tab, otherwise 12dp. Every group except the last gets a 9dp bottom
 * margin.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTab

import unnamed.DensityUtil

class ScenicItemsGroupContainer @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScenicCacheLLayout(context, attrs, defStyleAttr) {
    /**
     * Keyed by tab, so when equal tabs repeat in one list the map keeps only the last view, while
     * mGroupViews keeps every pair.
     */
    private val mTabViewMap = HashMap<ScenicTab, View>()
    private val mGroupViews = ArrayList<Pair<View, ScenicTab>>()

    fun findGroupView(scenicTab: ScenicTab): View? {
        return mTabViewMap[scenicTab]
    }

    val groupViews: ArrayList<Pair<View, ScenicTab>>
        get() {
            return mGroupViews
        }

    fun update(
        list: List<ScenicTab>?,
        forceLayout: ForceLayoutListener
    ) {
        mTabViewMap.clear()
        mGroupViews.clear()
        removeAllViews()
        val len = list?.size ?: 0
        val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        // With a null or empty list len is 0, so the left margin becomes 12dp. If the params are
        // not margin params, the cast yields null and no margin is set.
        layoutParams?.leftMargin = DensityUtil.dp2px(
            context,
            if (len > 1) 6f else 12f
        )
        list?.forEachIndexed { index, scenicTab ->
            val isLastIndex = index == len - 1
            // 17: view type of the cached items group holder
            val vh = acquireView(17) as? ItemsGroupViewHolder
                ?: ItemsGroupViewHolder(
                    ScenicItemsGroupLayout(context)
                )
            vh.view.setListener(forceLayout)
            vh.bind(scenicTab, false, false, null)
            addView(vh.itemView)
            mTabViewMap[scenicTab] = vh.itemView

            mGroupViews.add(Pair(vh.itemView, scenicTab))
            val layoutParams = vh.itemView.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.bottomMargin = DensityUtil.dp2px(
                context,
                if (isLastIndex) {
                    0f
                } else {
                    9f
                }
            )
        }
    }

    override fun logTag(): String {
        return "ItemsGContainer"
    }
}
