/*
 * Does the same rebuild as the first container but picks one of two holder kinds per tab. Tabs
 * whose firstLevel.top is set use a spec holder from cache type 32, and other tabs use a V2 holder
 * from cache type 33. Either kind is created fresh when the pool returns nothing castable. Both
 * kinds get the ScenicVerticalTabViewV2 as listener and bind with the page context. Only an
 * ordered pair list is kept, and findGroupView scans it in order.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTabV2

import com.youku.arch.v3.core.PageContext

import unnamed.CollectionUtils
import unnamed.DensityUtil

class ScenicItemsGroupContainerV2 @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScenicCacheLLayoutV2(context, attrs, defStyleAttr) {
    private val mGroupViews = ArrayList<Pair<View, ScenicTabV2>>()

    fun findGroupView(scenicTab: ScenicTabV2): View? {
        // Returns the view of the first pair whose tab equals the argument. An empty list and a
        // missing tab both give null.
        if (!CollectionUtils.isCollectionEmpty(mGroupViews)) {
            for (pair in mGroupViews) {
                if (scenicTab == pair.second) {
                    return pair.first
                }
            }
        }
        return null
    }

    fun update(list: List<ScenicTabV2>?, forceLayout: ScenicVerticalTabViewV2, context: PageContext?) {
        mGroupViews.clear()
        removeAllViews()
        // Example: with three tabs len is 3, so the left margin is 6dp. Indices 0 and 1 get a 9dp
        // bottom margin and index 2, the last, gets 0.
        val len = if (list != null) list.size else 0
        val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.leftMargin = DensityUtil.dp2px(
            getContext(),
            if (len > 1) 6f else 12f
        )
        list?.forEachIndexed{
            index,value ->
            val isLastIndex = index == len - 1
            //设置一级tab
            val vh: CacheViewHolder = if (value.firstLevel.top) {
                // A pooled holder of another class fails the as? cast and falls back to a new spec
                // holder.
                val tempVH = acquireView(32) as? ItemsGroupViewHolderSpec
                ?: ItemsGroupViewHolderSpec(
                    ScenicItemsGroupLayoutSpec(
                        getContext()
                    )
                )
                tempVH.view?.setListener(forceLayout)
                // The spec holder binds with true as its second flag and the V2 holder below with
                // false. Both pass true as the third flag.
                tempVH.bind(value, true, true, context)
                tempVH
            } else {
                val tempVh = acquireView(33) as? ItemsGroupViewHolderV2
                ?: ItemsGroupViewHolderV2(
                    ScenicItemsGroupLayoutV2(
                        getContext()
                    )
                )
                tempVh.view?.setListener(forceLayout)
                tempVh.bind(value, false, true, context)
                tempVh
            }
            addView(vh.itemView)
            mGroupViews.add(Pair(vh.itemView, value))
            // When the child's params are null or not margin params, no bottom margin is set for
            // that view.
            val params = vh.itemView.layoutParams as? ViewGroup.MarginLayoutParams
            params?.bottomMargin = DensityUtil.dp2px(
                getContext(),
                if (isLastIndex) 0f else 9f
            )
        }
    }

    override fun logTag(): String {
        return "ItemsGContainer"
    }

    val groupViews: ArrayList<Pair<View, ScenicTabV2>>
        get() {
            return mGroupViews
        }
}
