/*
 * Pulls the RecyclerView item at layout position 1 up by 12dp over the item above it. It also
 * gives that item a shape whose first two radii are 12dp and last two are 0, filled with a
 * gradient from white through light gray to transparent white. Other items keep the default
 * offsets. When InstrumentAPI.support accepts surgeonFlag for id "1", the call is handed to
 * surgeonFlag instead.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.kit.ui.shape.ShapeBuilder
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper

class CommunityNewHomeFragmentDecoration : RecyclerView.ItemDecoration() {
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, outRect, view, parent, state))
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
        // Offsets are computed on each layout pass, so the shape is rebuilt and reapplied to this
        // view every time. A view with no layout position reports -1 and is skipped.
        if (parent.getChildLayoutPosition(view) == 1) {
            outRect.top = DisplayUtil.dp2px(-12f).toInt()
            val radiusTop = DisplayUtil.dp2px(12f)
            val radiusBottom = 0f
            ShapeBuilder.create()
                .cornerRadii(radiusTop, radiusTop, radiusBottom, radiusBottom)
                .gradient(GradientDrawable.Orientation.TOP_BOTTOM,
                    ResHelper.parseColor("#FFFFFF"),
                    ResHelper.parseColor("#F5F6F8"),
                    ResHelper.parseColor("#F5F6F8"),
                    ResHelper.parseColor("#F5F6F8"),
                    ResHelper.parseColor("#F5F6F8"),
                    ResHelper.parseColor("#00FFFFFF")
                )
                .applyTo(view)
        }
    }

}
