/*
 * Shows a horizontal list of entrance items, capped at two rendered cards, and styles its spacing
 * from a component config. setStyle looks up the config entry for the item's type and reads dimen
 * resource names for gap, listMargin and listMarginBottom from its layout params. It then installs
 * one SmartHorizontalItemDecoration built from those values. bindData runs the base binding first,
 * then limits how many children the adapter renders.
 */
package com.alibaba.pictures.bricks.component.aiyi

import android.content.Context
import android.view.View
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.util.ViewUtil
import com.youku.arch.v3.view.config.ComponentConfigBean
import com.youku.arch.v3.view.config.ComponentConfigManager

class LiveAiyiHorizontalViewHolder(itemView: View) : GenericHorizontalViewHolder(itemView) {


    private var configData: ComponentConfigBean.ComponentBean? = null

    /**
     * Turns a dimen name in params into a resource id, or 0 when the key is absent; a non-String
     * value fails the cast.
     */
    private fun getDimenId(context: Context, params: Map<String, *>, key: String): Int {
        return if (params.containsKey(key)) {
            ViewUtil.getIdentifier(context, params[key] as String?, "dimen")
        } else {
            0
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        super.bindData(item)
        // With three or more children only two render; with two or fewer, renderCount is left
        // untouched.
        if (item.childCount > 2) {
            listAdapter?.renderCount = 2 //不管多少数据，只显示两个
        }
    }

    override fun setStyle(item: IItem<ItemValue>) {

        super.setStyle(item)
        // The lookup needs both a page config manager and a component_config_file path; otherwise
        // configData keeps its previous value.
        item.pageContext.configManager?.let { configManager ->
            configManager.getPathConfig("component_config_file")?.let {
                // Types above 0x8000 use their upper 16 bits as the key: 0x30002 looks up 3, while
                // 0x12 looks up 0x12.
                configData =
                    ComponentConfigManager.getInstance()
                        .getComponentConfigs(context, it)?.get(if (item.type > 0x8000) item.type shr 16 else item.type)
            }
        }
        configData?.layout?.params?.let {
            val gapSpaceDimenId = getDimenId(context, it, "gap")
            // Without a gap dimen nothing changes; padding and decoration stay as they were.
            if (gapSpaceDimenId != 0) {
                val spaceSize = context.resources.getDimensionPixelSize(gapSpaceDimenId)
                val listMarginId = getDimenId(context, it, "listMargin")
                val listMargin = if (listMarginId != 0) context.resources.getDimensionPixelSize(listMarginId) else 0
                var listMarginBottom = 0
                val listMarginBottomId = getDimenId(context, it, "listMarginBottom")
                if (listMarginBottomId != 0) {
                    listMarginBottom = context.resources.getDimensionPixelSize(listMarginBottomId)
                    // Only the bottom padding is replaced, and only when listMarginBottom resolves
                    // to a dimen.
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, listMarginBottom)
                }

                recyclerView.let { rv ->
                    itemDecoration?.let { rv.removeItemDecoration(it) }
                    val smartHorizontalItemDecoration = SmartHorizontalItemDecoration(spaceSize, listMargin)
                    rv.addItemDecoration(smartHorizontalItemDecoration)
                    itemDecoration = smartHorizontalItemDecoration
                }
            }
        }
    }


    override fun responsiveScreenChanged(): Boolean {
        return true
    }
}
