/*
 * Horizontal row that sets its side padding from the type of its first item's data, then lets
 * HorizontalRawView show the holders and calls update() on each one that is a
 * GenericHorizontalViewHolder. showComponents is forwarded to the companion surgeonFlag handler
 * instead when it supports key "1".
 */
package com.alibaba.pictures.bricks.component.half

import android.view.View
import com.alibaba.pictures.bricks.component.home.horizonrawcontract.HorizontalRawView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.view.render.GenericRenderConfig
import unnamed.DisplayHelper

class HorizontalHalfView (parent: View) : HorizontalRawView(parent) {

    override fun showComponents(viewHolders: List<VBaseHolder<IItem<ItemValue>, GenericRenderConfig>>) {
        if (
            InstrumentAPI.support(
                surgeonFlag,
                "1"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "1",
                this,
                viewHolders
            )
            return
        }
        // 7952类型的卡片不留左右边距
        if (viewHolders.firstOrNull()?.data?.type == 7952){
            horizontalRaw.setPadding(0, 0, 0, 0)
        } else{
            // An empty list, or a first holder with no data, also lands here and gets 12dp on both
            // sides.
            horizontalRaw.setPadding(DisplayHelper.dpToPxInt(12f), 0, DisplayHelper.dpToPxInt(12f), 0)
        }
        super.showComponents(viewHolders)
        // Holders of any other type are skipped by the safe cast.
        viewHolders.forEach {
            (it as? GenericHorizontalViewHolder)?.update()
        }
    }
    
    companion object{
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
