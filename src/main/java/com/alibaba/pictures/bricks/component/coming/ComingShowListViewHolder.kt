/*
 * Drives a horizontal snapping list of coming-show cards in which the leading card is enlarged and
 * the next one grows as the list scrolls. onCreate attaches InnerScrollListener and a
 * ComingShowLayoutManager. On each scroll, onScrolled takes the fraction x of the first visible
 * card scrolled off and interpolates widths, top-area sizes and alphas: the first card moves
 * toward normal size and the incoming card toward max size. When the GravitySnapRecyclerView
 * reports a snap, the snapped card gets onSnapped(true), and up to three cards on each side get
 * onSnapped(false) and their top area reset. update nudges the list one pixel so sizes are
 * recomputed after a data change.
 */
package com.alibaba.pictures.bricks.component.coming

import android.os.SystemClock
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.component.snap.SnapHorizontalViewHolder
import com.velnotor.onearch.adapter.widget.pager.GravitySnapRecyclerView
import com.galvemex.android.h5container.utils.DisplayUtil
import kotlin.math.abs

// InnerScrollListener 的热修复开关（Kotlin 内部类不能声明静态字段）
@Transient
private var innerScrollListenerSurgeonFlag: ISurgeon? = null

class ComingShowListViewHolder(view: View) : SnapHorizontalViewHolder(view) {

    /**
     * Its init block runs here, during the holder's construction, so it needs
     * snapHorizontalListView from the superclass at that point; onCreate later only adds it as a
     * scroll listener.
     */
    private val scrollListener = InnerScrollListener()

    // 最大放大 item 宽度
    private val maxItemWidthPx = DisplayUtil.dip2px(147f)
    // 正常item的宽度
    private val normalItemWidthPx = DisplayUtil.dip2px(93f)
    // 放大缩小宽度的差值
    private val itemWidthDiffPx =  maxItemWidthPx - normalItemWidthPx

    // 最大顶部 tag 的宽度
    private val maxTopWidthPx = DisplayUtil.dip2px(147f)
    // 正常顶部 tag 的宽度
    private val normalTopWidthPx = DisplayUtil.dip2px(93f)
    // 放大缩小宽度的差值
    private val topWidthDiffPx =  maxTopWidthPx - normalTopWidthPx

    // 最大顶部 tag 的高度
    private val maxTopHeightPx = DisplayUtil.dip2px(130f)
    // 正常顶部 tag 的高度
    private val normalTopHeightPx = DisplayUtil.dip2px(111f)
    // 放大缩小高度的差值
    private val topHeightDiffPx =  maxTopHeightPx - normalTopHeightPx

    /**
     * Registers a snap callback when it is built and resizes the two leading cards on every scroll
     * event.
     */
    inner class InnerScrollListener : RecyclerView.OnScrollListener() {

        /**
         * Keyed by real position, holding the elapsedRealtime of the last snap that was handled;
         * entries are never removed.
         */
        private val lastSnapTimes = HashMap<Int, Long>()

        init {
            val recyclerView = snapHorizontalListView.recyclerView as? GravitySnapRecyclerView
            if (recyclerView != null) {
                recyclerView.registerSnapListener { position ->
                    val surgeon = innerScrollListenerSurgeonFlag
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon!!.`surgeon$dispatch`(
                            "2",
                            arrayOf<Any?>(this@ComingShowListViewHolder, this, recyclerView, position)
                        )
                    } else {
                        // Keying by toRealPosition lets every adapter position that maps to the
                        // same real position share one throttle entry.
                        val realPosition = this@ComingShowListViewHolder.snapHorizontalListView.toRealPosition(position)
                        val lastSnapTime = lastSnapTimes[realPosition]
                        // A snap is handled only if 200 ms or more have passed for that card:
                        // handled at 1000 ms, a repeat at 1150 ms is ignored (150 < 200), and one
                        // at 1250 ms is handled.
                        if (lastSnapTime == null || SystemClock.elapsedRealtime() - lastSnapTime >= 200) {
                            recyclerView.adapter?.run {
                                val holder = recyclerView.findViewHolderForAdapterPosition(position)
                                (holder?.itemView as? OnSnapChildListener)?.onSnapped(true);
                                // Un-snaps and resets the neighbours so no card other than the
                                // snapped one stays marked as snapped.
                                fixUnSnapView(position, recyclerView)
                            }
                            // The time is recorded whenever the check passes, even when the
                            // adapter is null and nothing was notified.
                            lastSnapTimes[this@ComingShowListViewHolder.snapHorizontalListView.toRealPosition(position)] = SystemClock.elapsedRealtime()
                        }
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val surgeon = innerScrollListenerSurgeonFlag
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, recyclerView, dx, dy))
                return
            }
            super.onScrolled(recyclerView, dx, dy)
            // Only a LinearLayoutManager is handled; with any other layout manager the scroll
            // changes nothing.
            val mLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
            if (mLayoutManager != null) {
                val firstItem = mLayoutManager.findFirstVisibleItemPosition()
                val v: View? = mLayoutManager.findViewByPosition(firstItem)
                // 本item偏移0-1
                var x = 0f
                if (v != null) {
                    // v.x is negative once the card is scrolled left, so x is the share of the
                    // card scrolled off: a 294 px card at -147 gives 0.5.
                    x = abs(v.x) / v.width
                    // Skips a layout pass when the first item already has the width for this
                    // offset; otherwise it is resized on the scroll.
                    val targetWidth = (getMaxItemWidth() - getItemWidthDiff() * x).toInt()
                    if (v.width != targetWidth) {
                        v.layoutParams = (v.layoutParams as RecyclerView.LayoutParams).apply {
                            this.width = targetWidth
                        }
                    }

                    val topLay = v.findViewById<View>(R.id.project_top_lay)
                    // With x = 0.5 and top widths 294 and 186, the width becomes 294 - 108 * 0.5 =
                    // 240.
                    topLay.layoutParams = (topLay.layoutParams as RelativeLayout.LayoutParams).apply {
                        width = (getMaxTopWidth() - getTopWidthDiff() * x).toInt()
                        height = (getMaxTopHeight() - getTopHeightDiff() * x).toInt()
                    }
                    // The blur, flash-sale icon, buy button and wide title fade out as x rises,
                    // while the compact title fades in, so at x = 1 the card looks like a normal
                    // one.
                    topLay.findViewById<View>(R.id.blur_bg).alpha = 1f - x

                    v.findViewById<View>(R.id.project_flash_sale_icon).apply {
                        this.visibility = View.VISIBLE
                        this.alpha = 1f - x
                    }

                    v.findViewById<View>(R.id.homepage_item_buy_tickets_btn).apply {
                        this.visibility = View.VISIBLE
                        this.alpha = 1f - x
                    }
                    v.findViewById<View>(R.id.homepage_project_item_title).apply {
                        this.alpha = x
                    }
                    v.findViewById<View>(R.id.homepage_project_item_title_wide).apply {
                        this.visibility = View.VISIBLE
                        this.alpha = 1f - x
                    }
                }

                // 下一个item偏移0-1
                val lastView =
                    if (dx > 0) {
                        val lastItem = mLayoutManager.findFirstVisibleItemPosition()
                        mLayoutManager.findViewByPosition(lastItem + 1)
                    } else {
                        val lastItem = mLayoutManager.findFirstCompletelyVisibleItemPosition()
                        mLayoutManager.findViewByPosition(lastItem)
                    }
                if (lastView != null) {
                    // When x is 0 (no first view, or the first view not offset) the incoming card
                    // keeps its size; otherwise it grows by exactly what the first card loses, so
                    // the two widths always sum to normal + max.
                    if (x != 0f) {
                        lastView.layoutParams = (lastView.layoutParams as RecyclerView.LayoutParams).apply {
                            this.width =
                                ((getNormalItemWidth() + (getItemWidthDiff() * x))).toInt()
                        }
                        val topView = lastView.findViewById<View>(R.id.project_top_lay)
                        topView.layoutParams = (topView.layoutParams as RelativeLayout.LayoutParams).apply {
                            width = ((getNormalTopWidth() + getTopWidthDiff() * x)).toInt()
                            height = ((getNormalTopHeight() + getTopHeightDiff() * x)).toInt()
                        }
                        lastView.findViewById<View>(R.id.blur_bg).alpha = x
                        lastView.findViewById<View>(R.id.project_flash_sale_icon).apply {
                            this.visibility = View.VISIBLE
                            this.alpha = x
                        }
                        lastView.findViewById<View>(R.id.homepage_item_buy_tickets_btn).apply {
                            this.visibility = View.VISIBLE
                            this.alpha = x
                        }
                        lastView.findViewById<View>(R.id.homepage_project_item_title).apply {
                            this.alpha = 1f - x
                        }
                        lastView.findViewById<View>(R.id.homepage_project_item_title_wide).apply {
                            this.visibility = View.VISIBLE
                            this.alpha = x
                        }
                    }
                }
            }
        }
    }

    /**
     * Each size getter returns the pixel value fixed at construction unless the hook handles its
     * id.
     */
    fun getItemWidthDiff(): Int {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as Int
        } else itemWidthDiffPx
    }

    fun getMaxItemWidth(): Int {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Int
        } else maxItemWidthPx
    }

    fun getMaxTopHeight(): Int {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "7")) {
            surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this)) as Int
        } else maxTopHeightPx
    }

    fun getMaxTopWidth(): Int {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this)) as Int
        } else maxTopWidthPx
    }

    fun getNormalItemWidth(): Int {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Int
        } else normalItemWidthPx
    }

    fun getNormalTopHeight(): Int {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "8")) {
            surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this)) as Int
        } else normalTopHeightPx
    }

    fun getNormalTopWidth(): Int {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as Int
        } else normalTopWidthPx
    }

    fun getTopHeightDiff(): Int {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "9")) {
            surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this)) as Int
        } else topHeightDiffPx
    }

    fun getTopWidthDiff(): Int {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "6")) {
            surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this)) as Int
        } else topWidthDiffPx
    }

    /**
     * Positions from position-3 to position+3, except position itself, are visited; those with no
     * holder, including negative ones, give null and are skipped.
     */
    private fun fixUnSnapView(
        position: Int,
        recyclerView: RecyclerView
    ) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(this, position, recyclerView))
            return
        }
        // 前面1-3
        val forward1 = recyclerView.findViewHolderForAdapterPosition(position + 1)
        (forward1?.itemView as? OnSnapChildListener)?.onSnapped(false)
        // Only the top area and blur are reset here; item width and title alphas stay until the
        // next onScrolled.
        forward1?.itemView?.run { resetUnSnapSize(this) }
        val forward2 = recyclerView.findViewHolderForAdapterPosition(position + 2)
        (forward2?.itemView as? OnSnapChildListener)?.onSnapped(false)
        forward2?.itemView?.run { resetUnSnapSize(this) }
        val forward3 = recyclerView.findViewHolderForAdapterPosition(position + 3)
        (forward3?.itemView as? OnSnapChildListener)?.onSnapped(false)
        forward3?.itemView?.run { resetUnSnapSize(this) }

        // 后面1-3
        val after1 = recyclerView.findViewHolderForAdapterPosition(position - 1)
        (after1?.itemView as? OnSnapChildListener)?.onSnapped(false)
        after1?.itemView?.run { resetUnSnapSize(this) }
        val after2 = recyclerView.findViewHolderForAdapterPosition(position - 2)
        (after2?.itemView as? OnSnapChildListener)?.onSnapped(false)
        after2?.itemView?.run { resetUnSnapSize(this) }
        val after3 = recyclerView.findViewHolderForAdapterPosition(position - 3)
        (after3?.itemView as? OnSnapChildListener)?.onSnapped(false)
        after3?.itemView?.run { resetUnSnapSize(this) }
    }

    private fun resetUnSnapSize(view: View) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon!!.`surgeon$dispatch`("12", arrayOf<Any?>(this, view))
            return
        }
        // This uses the fields directly rather than the getters, so hook overrides of
        // getNormalTopWidth and getNormalTopHeight do not apply here.
        val topLay = view.findViewById<View>(R.id.project_top_lay)
        topLay.layoutParams = (topLay.layoutParams as RelativeLayout.LayoutParams).apply {
            width = normalTopWidthPx
            height = normalTopHeightPx
        }
        view.findViewById<View>(R.id.blur_bg).alpha = 0f
    }

    override fun onCreate() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(this))
            return
        }
        super.onCreate()
        // The listener must be attached here for the resizing in onScrolled to run; the layout
        // manager is replaced right after.
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.layoutManager = ComingShowLayoutManager(view.context)
    }

    override fun update() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this))
            return
        }
        super.update()
        // 滚动一像素以触发 onScrolled，刷新 item 尺寸
        recyclerView.smoothScrollBy(-1, 0)
    }

    /**
     * Shared by every holder; each holder method and getter consults it before running its own
     * body.
     */
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

}
