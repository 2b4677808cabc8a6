/*
 * Example subclass of the dialog sheet. Its content holds a vertical RecyclerView and four buttons
 * that add one or five items, remove the last item, or clear MyAdapter's list, then refresh the
 * list. It selects the H_RATIO_60_80_WITH_PEEK style and replaces the shared bottom inset with its
 * own value.
 */
package com.alibaba.pictures.bricks.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import unnamed.DensityUtil3
import unnamed.WeexApmAdapterFactory

class DemoSheetDialogFragment: AbsSheetDialogFragment(), View.OnClickListener {

    private var mAdapter: MyAdapter? = null

    override fun getContentResId(): Int {
        return R.layout.bricks_demo_sheet_content
    }

    override fun getSheetStyle(): SheetStyle {
        return SheetStyle.H_RATIO_60_80_WITH_PEEK
    }

    override fun getBottomInsetHeight(): Int {
        // Before the fragment is attached there is no context, so the inset is 0; otherwise it is
        // DensityUtil3.dp2px of 60f.
        val context = this.context ?: return 0
        return DensityUtil3.dp2px(context, 60f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The passed view is the container root; the recycler is found through it because the
        // content was inflated into the ratio layout.
        val recyclerView = view.findViewById<RecyclerView>(R.id.id_demo_content_recycler)
        val layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        mAdapter = MyAdapter()
        recyclerView.adapter = mAdapter

        view.findViewById<View>(R.id.id_demo_add_1).setOnClickListener(this)
        view.findViewById<View>(R.id.id_demo_add_5).setOnClickListener(this)
        view.findViewById<View>(R.id.id_demo_remove_1).setOnClickListener(this)
        view.findViewById<View>(R.id.id_demo_remove_all).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.id_demo_add_1) {
            mAdapter?.items?.add(WeexApmAdapterFactory(0x1))
        } else if (id == R.id.id_demo_add_5) {
            mAdapter?.items?.add(WeexApmAdapterFactory(0x1))
            mAdapter?.items?.add(WeexApmAdapterFactory(0x1))
            mAdapter?.items?.add(WeexApmAdapterFactory(0x1))
            mAdapter?.items?.add(WeexApmAdapterFactory(0x1))
            mAdapter?.items?.add(WeexApmAdapterFactory(0x1))
        } else if (id == R.id.id_demo_remove_1) {
            // The size check skips empty lists, because removeLast on an empty MutableList throws
            // NoSuchElementException.
            mAdapter?.items?.takeIf { it.size >= 1 }?.removeLast()
        } else {
            mAdapter?.items?.clear()
        }
        // Every click triggers a full refresh, even when nothing was removed.
        mAdapter?.notifyDataSetChanged()
    }
}
