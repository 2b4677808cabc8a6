/*
 * Binds one box-office figure into a cell of a horizontal row: the typeface, the cell width, the
 * divider and the three texts are all set again on every bind. The cell width splits the available
 * width evenly among every item in the component's inner adapter. A registered hot-patch for "1"
 * replaces the whole bind.
 */
package com.alibaba.pictures.bricks.component.artist.boxoffice

import android.view.View
import android.widget.TextView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.artist.bean.BoxOfficeBean
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.responsive.state.ResponsivePageStateCache
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.util.DisplayUtils

import unnamed.AppEnvironment
import unnamed.ScreenUtil2

class BoxOfficeViewHolder(itemView: View) : BaseViewHolder<BoxOfficeBean>(itemView) {

    companion object {
        // Hot-patch dispatch hook
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    private val number: PuHuiTiTextView = itemView.findViewById(R.id.number)
    private val unit: TextView = itemView.findViewById(R.id.unit)
    private val desc: TextView = itemView.findViewById(R.id.desc)
    private val divider: View = itemView.findViewById(R.id.divider)

    override fun bindData(item: IItem<ItemValue>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this, item))
            return
        }

        val appConfigProvider = AppEnvironment.envInfo.appConfigProvider
        appConfigProvider?.let {
            // The typeface is set again on each bind because holders are reused. When the provider
            // is null, the previous typeface is kept.
            if (it.isPioneerOpen) {
                number.enablePuHui()
            } else {
                number.disablePuHui()
            }
        }

        val context = itemView.context
        var maxWidth: Int = ScreenUtil2.fitWidth(context, ResponsivePageStateCache.getInstance().getWidth(context))
        // If the fitted width comes back as 0, the full screen width is used instead.
        if (maxWidth == 0) {
            maxWidth = ScreenUtil2.screenWidth(itemView.context)
        }
        item.component.innerAdapter?.let {

            // The code removes 1dp for each gap between cells and 24dp of row padding, then
            // divides by the cell count. For example, with a width of 1080px, 3 cells and a
            // density of 3: 1080 - 3*2 - 72 = 1002, so each cell is 334px.
            val itemWidth = maxWidth.minus(DisplayUtils.dp2px(1).times(it.dataCount.minus(1)))
                .minus(DisplayUtils.dp2px(24))
            val layoutParams = itemView.layoutParams
            layoutParams.width = itemWidth.div(it.dataCount)
            itemView.requestLayout()
        }

        // The last cell has no trailing divider.
        divider.visibility = if (isLastChild) View.GONE else View.VISIBLE

        number.text = value.num
        // "-" marks a missing figure, so the unit is hidden. Otherwise the unit is shown again,
        // since a reused holder may have hidden it.
        if ("-" == value.num) {
            unit.visibility = View.GONE
        } else {
            unit.visibility = View.VISIBLE
            unit.text = value.unit
        }
        desc.text = value.desc
    }

}
