/*
 * Lays out a horizontal strip of inner items as a grid of one or two rows. bindData sets the row
 * count from the inner adapter's data on every bind. onCreate attaches a white background and a
 * spacing decoration to recyclerView. The decoration assumes that in the two-row grid the even
 * positions fall in the top row.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.aiyicity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.taobao.movie.android.home.R
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class TwoRowHorizontalViewHolder(itemView: View) : GenericHorizontalViewHolder(itemView) {
    override fun bindData(item: IItem<ItemValue>) {
        super.bindData(item)
        val adapter = item.component.innerAdapter
        // size stays 0 when the component has no inner adapter or its data is null, and that gives
        // the single-row grid.
        var size = 0
        if (adapter != null){
            size = adapter.data?.size ?: 0
        }

        // 多于一个条目时分两行展示
        val mLayoutManager = if (size > 1) GridLayoutManager(
            view.context,
            2,
            GridLayoutManager.HORIZONTAL,
            false
        ) else GridLayoutManager(
            view.context,
            1,
            GridLayoutManager.HORIZONTAL,
            false
        )
        // A fresh GridLayoutManager is set on every bind. A component whose entry count goes from
        // 1 to 3 therefore switches from one row to two.
        recyclerView.layoutManager = mLayoutManager
    }

    override fun onCreate() {
        super.onCreate()
        ShapeBuilder.create()
            .solidColor(ResourceUtils.getColor(R.color.white))
            .cornerRadii(
                0f, 0f,
                DensityUtil4.dpToPxFloat(9f), DensityUtil4.dpToPxFloat(9f)
            )
            .attachTo(recyclerView)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every child gets dpToPx(12f) on both sides and dpToPx(6f) below.
                outRect.right = DensityUtil4.dpToPx(12f)
                outRect.left = DensityUtil4.dpToPx(12f)
                outRect.bottom = DensityUtil4.dpToPx(6f)
                // With two spans and horizontal orientation, positions fill column by column: 0
                // and 1 form the first column, 2 and 3 the next. So even positions sit in the top
                // row with no top gap, and odd ones get 6 between the rows. With one row only
                // position 0 can occur, and it gets no top gap.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.top = DensityUtil4.dpToPx(0f)
                } else {
                    outRect.top = DensityUtil4.dpToPx(6f)
                }
            }
        })
    }

}
