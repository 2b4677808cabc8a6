/*
 * Sets up a RecyclerView grid for a component. It picks the card background and reads the gap, the
 * edge margins and the column count from a config map. It then installs a GridLayoutManager, a
 * GridViewItemDecoration and an optional shared view pool. BallGridPresenter calls
 * initRecyclerSettings once per layout state and setAdapter on every bind. itemDecoration holds
 * the decoration that is currently attached, so a later initRecyclerSettings can remove it before
 * adding a new one.
 */
package com.alibaba.pictures.bricks.component.channel.icon

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.adapter.VBaseAdapter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.util.ViewUtil
import unnamed.ColorResolver

class BallGridView(rootView: View) : AbsView<GenericItem<ItemValue>, BallGridModel, BallGridPresenter>(rootView), BallGridContract.View {

    val recyclerView: RecyclerView = rootView.findViewById(R.id.grid_container)
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("1", this) as RecyclerView
            }
            return field
        }
    val container: View = rootView.findViewById(R.id.item_category_ball_icon_container)
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("2", this) as View
            }
            return field
        }

    /**
     * The decoration added by the last initRecyclerSettings call that had a non-null map. It stays
     * null until then.
     */
    var itemDecoration: RecyclerView.ItemDecoration? = null
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("3", this) as RecyclerView.ItemDecoration?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("4", this, value)
                return
            }
            field = value
        }

    /**
     * Returns the dimen resource id named by map[key], or 0 when the key is absent. Callers treat
     * 0 as no spacing. A present key must map to a non-null String, or the cast throws.
     */
    private fun getDimenId(context: Context, map: Map<String?, Any?>, key: String): Int {
        if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
            return (`$surgeonFlag`!!.`surgeon$dispatch`("7", this, context, map, key) as Int)
        }
        return if (map.containsKey(key)) ViewUtil.getIdentifier(
            context,
            (map[key] as String).toString(),
            "dimen"
        ) else 0
    }

    /**
     * The background is set even when map is null. The layout manager, decoration, animator and
     * pool change only when a map is given.
     */
    override fun initRecyclerSettings(pool: RecyclerView.RecycledViewPool?, map: Map<String?, Any?>?, columnCount: Int) {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("5", this, pool, map, columnCount)
            return
        }
        if (isPioneerOpen()) {
            container.background = ColorResolver.getDrawable(R.drawable.bg_component_corner_card_12)
        } else {
            container.background = ColorResolver.getDrawable(R.drawable.bg_component_corner_card)
        }
        // 设置recycleView属性
        with(recyclerView) {
            if (map != null) {
                // gap 默认为0
                val gapWidth =
                    if (getDimenId(context, map, "gap") == 0) 0 else context.resources.getDimensionPixelSize(
                        getDimenId(context, map, "gap")
                    )

                // 左 默认无边距
                val edgeStart =
                    if (getDimenId(context, map, "marginLeft") == 0) 0 else context.resources.getDimensionPixelSize(
                        getDimenId(context, map, "marginLeft")
                    )
                // 右 默认无边距
                val edgeEnd =
                    if (getDimenId(context, map, "marginRight") == 0) 0 else context.resources.getDimensionPixelSize(
                        getDimenId(context, map, "marginRight")
                    )
                // The old decoration must be removed first. RecyclerView sums the offsets of every
                // attached decoration, so without this each call would add more spacing.
                itemDecoration?.let {
                    removeItemDecoration(it)
                }
                // A missing or non-Int columnCount gives 1. The config value is capped at the item
                // count: config 5 with 3 items gives 3. GridLayoutManager needs a span count of at
                // least 1.
                val originColumnCount = (map["columnCount"] as? Int) ?: 0
                val finalColumnCount = (if (originColumnCount > columnCount) columnCount else originColumnCount).coerceAtLeast(1)
                GridViewItemDecoration(
                    gapWidth,
                    edgeStart,
                    edgeEnd,
                    finalColumnCount
                )
                    .also {
                        addItemDecoration(it)
                        itemDecoration = it
                    }
                // The same finalColumnCount drives the layout manager and the decoration, so the
                // column that getItemOffsets computes matches the laid-out span.
                layoutManager =
                    GridLayoutManager(context, finalColumnCount)
                itemAnimator = DefaultItemAnimator()
                // With a null pool the RecyclerView keeps its own pool.
                if (pool != null) {
                    setRecycledViewPool(pool)
                }
            }
        }
    }

    override fun setAdapter(adapter: VBaseAdapter<*, *>?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", this, adapter)
            return
        }
        // Passing false keeps the existing item views rather than removing and recycling them
        // before the new adapter binds.
        recyclerView.swapAdapter(adapter, false)
    }

    /**
     * Turns the gap and edge sizes into left and right offsets per item. The column is position %
     * spanCount.
     */
    inner class GridViewItemDecoration(private val gap: Int, private val edgeStart: Int, private val edgeEnd: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
            if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("1", this, outRect, position, parent)
                return
            }
            val adapter = parent.adapter
            if (adapter != null) {
                val itemCount = adapter.itemCount
                val columnCount = spanCount
                val columnPosition = position % columnCount
                // Lists of 5 or more items get no offsets at all, and no adapter means no offsets
                // either.
                if (itemCount >= 5) {
                    return
                }
                // A lone item gets only the two edges and no gap.
                if (itemCount == 1) {
                    outRect.left = edgeStart
                    outRect.right = edgeEnd
                    return
                }
                // Example with 3 items, spanCount 3, gap 20 and edges 16: the offsets are 16/10,
                // then 10/10, then 10/16. With spanCount 1 every position is column 0, so this
                // first branch always applies.
                if (columnPosition == 0) {
                    outRect.left = if (edgeStart != 0) edgeStart else 0
                    outRect.right = gap / 2
                } else if (columnPosition == columnCount - 1) {
                    outRect.right = if (edgeEnd != 0) edgeEnd else 0
                    outRect.left = gap / 2
                } else {
                    outRect.left = gap / 2
                    outRect.right = gap / 2
                }
                return
            }
            return
        }

    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
