/*
 * Binds the wish card's change-batch tile, sizing it and setting its tracking tag and click router
 * by whether the parent is the artist type; handleMoreClick records a change-batch click and
 * reloads the wish component that owns the item.
 */
package com.alibaba.pictures.bricks.component.discover

import android.view.View
import android.view.ViewGroup
import com.alibaba.pictures.bricks.component.discover.bean.MoreBean
import com.alibaba.pictures.bricks.live.DMLiveWishComponent
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DensityUtil3
import unnamed.OnClickRouter
import unnamed.UtTracker

/**
 * 心愿卡片换一批视图, 点击刷新心愿数据
 */
class WishCardMoreHolder(itemView: View) :
    BaseViewHolder<MoreBean>(itemView) {
    override fun bindData(item: IItem<ItemValue>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon?.`surgeon$dispatch`("1", arrayOf<Any>(this, item))
            return
        }
        val extraData = item.property.data
        // Only a parentType of exactly 7660 gives the artist layout; missing data or a missing key
        // falls back to the other one.
        val parentType = extraData?.getInteger("parentType")
        var isArtist = false
        isArtist = extraData != null && parentType != null && parentType == 7660

        // When the params are not margin params the cast yields null and both size changes are
        // skipped; artist tiles get 17 dp top margin and 60 dp height, others 23 dp and 79 dp.
        val layoutParams = itemView.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.topMargin = DensityUtil3.dip2px(context, if (isArtist) 17F else 23f)
        layoutParams?.height = DensityUtil3.dip2px(context, if (isArtist) 60f else 79f)
        // The same tag is used for the exposure event and handed to OnClickRouter.
        val componentPreSpmB = if (isArtist) "artistwish" else "ipwish"
        UtTracker.instance.exposureBuilder(itemView).setSpmA("live").setSpmBC(componentPreSpmB,
            "changebatch"
        ).commit()
        itemView.setOnClickListener(
            OnClickRouter(
                componentPreSpmB,
                item
            )
        )
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        fun handleMoreClick(spmB: String, item: IItem<*>, view: View?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon?.`surgeon$dispatch`("2", arrayOf(spmB, item, view))
                return
            }
            UtTracker.instance.clickBuilder().setSpmA("live")
                .setSpmBC(spmB,
                    "changebatch"
                ).setAutoJump(false).commit()

            // 刷新心愿数据
            val component = item.component
            // Only a DMLiveWishComponent is reloaded; for any other component the click is only
            // tracked.
            if (component is DMLiveWishComponent) {
                component.reload()
            }
        }
    }
}
