/*
 * Binds the loading row of a paged list. Its companion holds the fixed id and the vertical and
 * horizontal layout resources. The init block makes the row span every column of a staggered grid,
 * and binding only sets the background colour from the item's data.
 */
package com.taobao.movie.android.arch.recyclerview

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.bricks.R

class PageLoadingViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Expects the item data to be a Number holding a colour int. Any other data throws, and the
     * exception is caught and printed, leaving the background unchanged.
     */
    override fun onBindItem(position: Int, item: RecyclerItem) {
        if (InstrumentAPI.support(sSurgeonFlag, "1")) {
            sSurgeonFlag!!.`surgeon$dispatch`(
                "1",
                arrayOf<Any?>(this, position, item)
            )
        } else {
            try {
                itemView.setBackgroundColor(item.getData<Number>().toInt())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @Transient
        private var sSurgeonFlag: ISurgeon? = null
        /**
         * Fixed id for a loading row. PageHelper treats an item with this id as a loading row only
         * if its listener's getItemsId() includes it.
         */
        const val id = "loading-page-1001"

        fun getLayoutVertical(): Int {
            return if (InstrumentAPI.support(sSurgeonFlag, "1")) {
                sSurgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Int
            } else layoutVertical
        }

        fun getLayoutHorizontal(): Int {
            return if (InstrumentAPI.support(sSurgeonFlag, "2")) {
                sSurgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Int
            } else layoutHorizontal
        }

        private val layoutVertical: Int = R.layout.item_page_loading_vertical
        private val layoutHorizontal: Int = R.layout.item_page_loading_horizontal
    }

    /**
     * Only StaggeredGridLayoutManager params are changed. isFullSpan makes the row cover all
     * spans, and the params are assigned back so the view picks up the change. Null params are
     * left alone.
     */
    init {
        val layoutParams = itemView.layoutParams
        if (null != layoutParams) {
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
                itemView.layoutParams = layoutParams
            }
        }
    }
}
