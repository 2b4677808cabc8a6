/*
 * Adds a left inset before the first item of a RecyclerView and leaves the other items with the
 * default offsets. Each call first asks the shared hook in the companion object whether it handles
 * key "1", and if it does, that hook takes over the call.
 */
package com.taobao.movie.android.app.oscar.ui.film.decoration

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.utils.DisplayUtil

@StabilityInferred(parameters = 0)
class PhotoGridDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val surgeon = `$surgeonFlag`
        // On this path the hook gets this decoration and all four arguments, and super is never
        // called.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, outRect, view, parent, state))
        } else {
            super.getItemOffsets(outRect, view, parent, state)
            // Only the item at layout position 0 gets the extra left offset.
            if (parent.getChildLayoutPosition(view) == 0) {
                // The value returned for 10.0f is truncated toward zero by toInt.
                outRect.left = DisplayUtil.b(10.0f).toInt()
            }
        }
    }

    companion object {
        /**
         * Null until assigned, so the local branch runs by default, and all instances share it.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
