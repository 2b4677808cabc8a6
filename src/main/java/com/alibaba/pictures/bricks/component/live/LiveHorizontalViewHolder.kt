/*
 * Caps a horizontal list at two rendered children and restyles its RecyclerView from a per-type
 * layout config. The config supplies dimen resource names for gap, side margin and bottom margin.
 * The bottom margin becomes bottom padding, and the gap and side margin drive a replacement
 * spacing decoration.
 */
package com.alibaba.pictures.bricks.component.live

import android.content.Context
import android.view.View
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.util.ViewUtil
import com.youku.arch.v3.view.config.ComponentConfigBean
import com.youku.arch.v3.view.config.ComponentConfigManager

class LiveHorizontalViewHolder(itemView: View): GenericHorizontalViewHolder(itemView) {
    private var configData: ComponentConfigBean.ComponentBean? = null

    override fun bindData(item: IItem<ItemValue>) {
        super.bindData(item)
        // With three or more children renderCount becomes 2; with two or fewer the adapter keeps
        // its own value.
        if (item.childCount > 2 ) {
            getListAdapter()?.renderCount = 2
        }
    }

    override fun setStyle(item: IItem<ItemValue>) {
        super.setStyle(item)
        item.pageContext.configManager?.getPathConfig("component_config_file")?.apply {
            // types above 0x8000 are looked up by their upper 16 bits
            configData = ComponentConfigManager.getInstance().getComponentConfigs(context, this)?.get(item.type.let { if (it > 0x8000) it shr 16 else it })
        }
        configData?.layout?.params?.apply {
            val gap = if (getDimenId(context, this, "gap") != 0) {
                context.resources.getDimensionPixelSize(getDimenId(context, this, "gap"))
            } else {
                0
            }
            // Without a gap dimen the block stops here, so listMargin and listMarginBottom are
            // ignored and the previous decoration stays.
            if (getDimenId(context, this, "gap") == 0) {
                return@apply
            }
            val lisMargin = if (getDimenId(context, this, "listMargin") != 0) {
                context.resources.getDimensionPixelSize(getDimenId(context, this, "listMargin"))
            } else {
                0
            }
            val listMarginBottom = if (getDimenId(context, this, "listMarginBottom") != 0) {
                context.resources.getDimensionPixelSize(getDimenId(context, this, "listMarginBottom"))
            } else {
                0
            }
            // Only the bottom padding changes, and only when a bottom dimen is named; the other
            // three sides are kept.
            if (getDimenId(context, this, "listMarginBottom") != 0) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, listMarginBottom)
            }
            recyclerView.run {
                // Removing the stored decoration first keeps spacing from stacking when setStyle
                // runs again on a recycled holder.
                itemDecoration?.apply { removeItemDecoration(this) }
                val newItemDecoration = SmartHorizontalItemDecoration(gap, lisMargin)
                addItemDecoration(newItemDecoration)
                itemDecoration = newItemDecoration
            }
        }
    }

    /**
     * Returns 0 for a missing key; the value must be a String resource name or the cast throws,
     * and callers treat 0 as not found.
     */
    private fun getDimenId(context: Context, map: Map<String, Any>, key: String) : Int {
        return if (map.containsKey(key)) {
            ViewUtil.getIdentifier(context, map[key] as String, "dimen")
        } else {
            0
        }
    }
}
