/*
 * Demo bottom sheet that shows MyAdapter rows in a vertical RecyclerView. Four buttons add one
 * item, add five, remove the last, or clear all. Each button edits the adapter's own list through
 * getItems() and then redraws the whole list.
 */
package com.alibaba.pictures.bricks.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import unnamed.DensityUtil3
import unnamed.WeexApmAdapterFactory

class DemoSheetFragment : AbsSheetFragment(), View.OnClickListener {

    /**
     * Null until onViewCreated creates it; the safe calls below make each action a no-op while it
     * is null.
     */
    private var mAdapter: MyAdapter? = null

    override fun getSheetStyle(): SheetStyle {
        return SheetStyle.H_RATIO_50_80_AUTO_FILL
    }

    /**
     * Returns 60 passed through DensityUtil3.dp2px, or 0 when the fragment has no context.
     */
    override fun getBottomInsetHeight(): Int {
        return context?.let { DensityUtil3.dp2px(it, 60f) } ?: 0
    }

    override fun getContentResId(): Int {
        return R.layout.bricks_demo_sheet_content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.id_demo_content_recycler)
        recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)

        mAdapter = MyAdapter()
        recyclerView.adapter = mAdapter

        view.findViewById<View>(R.id.id_demo_add_1).setOnClickListener(this)
        view.findViewById<View>(R.id.id_demo_add_5).setOnClickListener(this)
        view.findViewById<View>(R.id.id_demo_remove_1).setOnClickListener(this)
        view.findViewById<View>(R.id.id_demo_remove_all).setOnClickListener(this)
    }

    /**
     * No branch reports which positions changed, so a single notifyDataSetChanged at the end
     * redraws every row.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.id_demo_add_1 -> {
                mAdapter?.getItems()?.add(WeexApmAdapterFactory(1))
            }

            R.id.id_demo_add_5 -> {
                mAdapter?.getItems()?.add(WeexApmAdapterFactory(1))
                mAdapter?.getItems()?.add(WeexApmAdapterFactory(1))
                mAdapter?.getItems()?.add(WeexApmAdapterFactory(1))
                mAdapter?.getItems()?.add(WeexApmAdapterFactory(1))
                mAdapter?.getItems()?.add(WeexApmAdapterFactory(1))
            }

            R.id.id_demo_remove_1 -> {
                // Removes only when at least one item exists, so an empty list stays at size 0
                // instead of throwing. With 3 items, the one at index 2 goes.
                val items = mAdapter?.getItems()
                if (items != null) {
                    (if (items.size >= 1) items else null)?.removeLast()
                }
            }

            else -> {
                // Reached by id_demo_remove_all and by any other id routed to this listener.
                mAdapter?.getItems()?.clear()
            }
        }
        mAdapter?.notifyDataSetChanged()
    }
}
