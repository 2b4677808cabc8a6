/*
 * Sizes and fills a live-calendar entry card that sits in a row of equal-width siblings.
 * adjustItemSize sets the item view's width from the screen width, the sibling count, a gap and a
 * margin. It runs once from init with two columns, again in bindData with the component's child
 * count, and again on each responsive layout change using the count saved by the last bind.
 * bindData copies the title, subtitle, subtitle color and day from value, and shows the day and
 * right icon only when a day is present.
 */
package com.alibaba.pictures.bricks.component.live

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.LiveEntranceBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.util.DisplayUtils
import unnamed.ColorResolver
import unnamed.DensityUtil5
import unnamed.DimenResolver

class LiveCalendarViewHolder(itemView: View): BaseViewHolder<LiveEntranceBean>(itemView) {
    init {
        adjustItemSize(2)
    }

    val titleTv = itemView.findViewById<TextView>(R.id.title_v2)

    val subTileTv = itemView.findViewById<TextView>(R.id.subTitle_v2)

    val dayTv = itemView.findViewById<TextView>(R.id.tv_day)

    val rightImg = itemView.findViewById<ImageView>(R.id.right_icon_v2)

    /**
     * Remembers the column count from the last bind so a later layout change resizes to the same
     * number of columns.
     */
    private var count = 2

    /**
     * Width is (screen width − (count − 1) × dimenPX(9) − dimenPX(24)) / count, computed in
     * integer pixels. For example, with a 1080px screen, dimenPX results of 27 and 72, and count
     * 2, the result is 981 / 2 = 490. itemView must already have layout params when this runs.
     */
    private fun adjustItemSize(count: Int) {
        // When InstrumentAPI.support accepts surgeonFlag for this id, the arguments go to
        // surgeonFlag and the local body is skipped. Every method here opens with this check.
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any>(
                this,
                count
            ))
            return
        }
        val layoutManager = itemView.layoutParams
        layoutManager.width = (DisplayUtils.getWidthPixels() -
                (count - 1) * DimenResolver.dimenPX(itemView, "itemView.context", DensityUtil5, 9) -
                DimenResolver.dimenPX(itemView, "itemView.context", DensityUtil5, 24)) / count
    }


    override fun bindData(item: IItem<ItemValue>) {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any>(
                this,
                item
            ))
            return
        }
        // 只有一个子项时仍按两列计算宽度
        count = if (item.component.childCount != 1) item.component.childCount else 2
        // A child count of 3 gives each card a third of the row, while a single child is sized as
        // half.
        adjustItemSize(count)
        titleTv.text = value.title
        subTileTv.text = value.subTitle
        subTileTv.setTextColor(ColorResolver.resolveColor(value.subTitleColor, ColorResolver.getColor(R.color.bricks_171717)))
        dayTv.text = value.day
        // Views are recycled, so both visibility states are set explicitly on every bind.
        if (TextUtils.isEmpty(value.day)) {
            rightImg.visibility = View.GONE
            dayTv.visibility = View.GONE
        } else {
            rightImg.visibility = View.VISIBLE
            dayTv.visibility = View.VISIBLE
        }
    }

    override fun onItemClick(view: View) {
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any>(
                this,
                view
            ))
            return
        }
        super.onItemClick(view)
    }

    override fun responsiveLayoutStateChanged(show: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "8")) {
            surgeonFlag!!.`surgeon$dispatch`("8", arrayOf<Any>(
                this,
                show
            ))
            return
        }
        // The base handling runs first; the width is then recomputed because the screen width that
        // adjustItemSize reads may have changed.
        super.responsiveLayoutStateChanged(show)
        adjustItemSize(count)
    }
    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
