/*
 * Binds a row of category items and shows a slide indicator when they overflow. bindData uses a
 * grid for one to five children and a horizontal linear list otherwise, then decides whether
 * indicatorContainer is shown. When it is shown, a scroll listener moves slideIndicator's left
 * margin in three steps as the first visible item advances. The listener is kept in
 * scrollListener, so each rebind removes the old one before adding another.
 */
package com.alibaba.pictures.bricks.component.channel.icon

import android.taobao.windvane.util.DPUtil
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import com.alibaba.pictures.responsive.state.ResponsivePageStateCache
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DensityUtil3

class CategoryBallHorizontalViewHolder(view: View) : GenericHorizontalViewHolder(view) {
    private var screenWidth = 0
    private var isUseLargeLayout = false
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private val indicatorContainer: FrameLayout = itemView.findViewById<View>(R.id.indicatorContainer) as FrameLayout
    override fun bindData(data: IItem<ItemValue>) {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", this, data)
            return
        }
        super.bindData(data)
        screenWidth = DensityUtil3.getScreenWidth(view.context)
        isUseLargeLayout = ResponsivePageStateCache.getInstance().isUseLargeLayout(context)
        try {
            // The holder is reused across binds, so the previous listener is removed first.
            // Without this, listeners would pile up on the same RecyclerView.
            scrollListener?.let { recyclerView.removeOnScrollListener(it) }
            scrollListener = null
            val second = data.component.childCount
            // One to five children fill one row with that many spans. Zero, or more than five, use
            // a horizontal scrolling list.
            if (second in 1..5) {
                recyclerView.layoutManager = GridLayoutManager(view.context, second)
            } else {
                recyclerView.layoutManager = LinearLayoutManager(
                    view.context, LinearLayoutManager.HORIZONTAL, false
                )
            }
            // Estimated content width: DPUtil.a(70.0f) per child, compared with screenWidth below.
            val totalWidth = DPUtil.a(70.0f) * second
            if (second > 5) {
                if (!isUseLargeLayout) {
                    indicatorContainer.visibility = View.VISIBLE
                } else {
                    //如果宽屏幕时候能完整展示
                    if (totalWidth - screenWidth < DPUtil.a(70.0f)) {
                        indicatorContainer.visibility = View.GONE
                        return
                    }
                    indicatorContainer.visibility = View.VISIBLE
                }
                val listener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                            `$surgeonFlag`!!.`surgeon$dispatch`("1", this, recyclerView, dx, dy)
                            return
                        }
                        super.onScrolled(recyclerView, dx, dy)
                        // The listener is attached only when there are more than five children, so
                        // the manager here is the horizontal LinearLayoutManager set above.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val findFirstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        val lastItem = layoutManager.findLastVisibleItemPosition()
                        // percent is (first visible position + 1) / child count. For example, 10
                        // children with first visible 2 give 0.3. That is the middle band, so the
                        // margin is DPUtil.a(8.0f) unless the last child is visible.
                        val percent = (findFirstCompletelyVisibleItemPosition + 1
                                ) * 1.0 / second
                        val layoutParams: FrameLayout.LayoutParams =
                            slideIndicator.layoutParams as FrameLayout.LayoutParams
                        if (percent < 0.3) {
                            // Once the last child is visible, the indicator takes the
                            // DPUtil.a(16.0f) margin in every band.
                            if (lastItem == second - 1) {
                                layoutParams.leftMargin = DPUtil.a(16.0f)
                            } else {
                                layoutParams.leftMargin = DPUtil.a(0.0f)
                            }
                        } else if (percent >= 0.3 && percent < 0.6) {
                            if (lastItem == second - 1) {
                                layoutParams.leftMargin = DPUtil.a(16.0f)
                            } else {
                                layoutParams.leftMargin = DPUtil.a(8.0f)
                            }
                        } else {
                            layoutParams.leftMargin = DPUtil.a(16.0f)
                        }
                        slideIndicator.layoutParams = layoutParams
                    }
                }
                scrollListener = listener
                recyclerView.addOnScrollListener(listener)
            } else {
                indicatorContainer.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Initialized with the other properties at construction, before any bindData call reads it.
     */
    internal val slideIndicator: View = itemView.findViewById<View>(R.id.slideIndicator)

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
