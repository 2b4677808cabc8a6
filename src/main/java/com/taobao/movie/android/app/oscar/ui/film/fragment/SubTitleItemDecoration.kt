/*
 * Gives each subtitle item 10dp of horizontal spacing on both sides within its RecyclerView.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.DensityUtil4

class SubTitleItemDecoration : RecyclerView.ItemDecoration() {
    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this, outRect, view, parent, state))
            return
        }
        // The super call resets outRect to zero first; then left and right are set to 10dp in
        // pixels, so neighbouring items end up 20dp apart while top and bottom stay zero.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = DensityUtil4.dp2px(10f)
        outRect.right = DensityUtil4.dp2px(10f)
    }
}
