/*
 * Spaces the cards of a horizontal marketing list according to the component's child count. Each
 * setStyle call picks a gap: none for one child, MarketingGaiaxPresenter's two-card gap for two,
 * and its small gap for any other count. It then replaces the RecyclerView's previous decoration
 * with a new MarketingViewItemDecoration holding that gap. The decoration gives each inner edge
 * half the gap, so neighbours end up one full gap apart and the outer edges get no inset.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.marketing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class MarketingContainer(view : View) : GenericHorizontalViewHolder(view) {
    override fun setStyle(item: IItem<ItemValue>) {
        // When InstrumentAPI.support accepts the companion flag for id "1", the call is handed to
        // the ISurgeon with the receiver and item, and the code below is skipped.
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, item))
            return
        }
        super.setStyle(item)

        // 设置间隙
        var unitGap = 0
        when (item.component.childCount) {
            1 -> unitGap = 0
            2 -> unitGap = MarketingGaiaxPresenter.Companion.getTwoGap()
            else -> unitGap = MarketingGaiaxPresenter.Companion.getSmallGap()
        }

        // 移除旧的 item decoration 后添加新的
        val recyclerView = this.getRecyclerView()
        // Offsets from several decorations add up, so the decoration stored by the previous call
        // is removed first. The new one is then recorded with setItemDecoration so the next call
        // can remove it.
        this.getItemDecoration()?.let { oldDecoration ->
            recyclerView.removeItemDecoration(oldDecoration)
        }
        val newDecoration = MarketingViewItemDecoration(unitGap)
        recyclerView.addItemDecoration(newDecoration)
        this.setItemDecoration(newDecoration)
    }

    class MarketingViewItemDecoration(spacing : Int) : RecyclerView.ItemDecoration() {

        private val spacing: Int

        init {
            this.spacing = spacing
        }

        override fun getItemOffsets(
            outRect: Rect,
            position: Int,
            parent: RecyclerView
        ) {
            if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, outRect, position, parent))
                return
            }
            // With no adapter, outRect is left unchanged. The halves use integer division: a 21 px
            // gap gives 10 px per side, so neighbours sit 20 px apart.
            parent.adapter?.let { adapter ->
                if (position == 0) {
                    // 如果是第一个item，只设置right
                    outRect.left = 0
                    outRect.right = spacing / 2
                } else if (position == adapter.getItemCount() - 1) {
                    // 如果是最后一个item，只设置left
                    outRect.left = spacing / 2
                    outRect.right = 0
                } else {
                    outRect.right = spacing / 2
                    outRect.left = spacing / 2
                }
            }
        }

        companion object Surgeon {
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null
        }
    }
    companion object Surgeon {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
