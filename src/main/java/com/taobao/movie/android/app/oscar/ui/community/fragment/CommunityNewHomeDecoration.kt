/*
 * Item decoration for the community home list that changes only the item at layout position 1. It
 * gives that item a negative top offset, so it slides up under the bottom of position 0. It also
 * paints a background on that item with rounded top corners and a vertical gradient. Every other
 * position keeps the default offsets from the base class.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.Transient
import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class CommunityNewHomeDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, outRect, view, parent, state))
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
        // The second item overlaps the first one and gets a rounded gradient background
        if (parent.getChildLayoutPosition(view) == 1) {
            // A negative top offset makes the item start 12dp higher than normal, overlapping the
            // item above it.
            val height = DensityUtil.dpToPx(-12f).toInt()
            outRect.top = height
            val topRadius = DensityUtil.dpToPx(12f).toFloat()
            // The gradient runs top to bottom, from opaque white through four equal light-grey
            // stops to transparent white (#00FFFFFF has alpha 00). The first two radii carry the
            // corner rounding and the last two are zero.
            ShapeBuilder.create()
                .cornerRadii(
                    topRadius,
                    topRadius,
                    0f,
                    0f
                )
                .gradient(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    ResourceUtils.parseColor("#FFFFFF"),
                    ResourceUtils.parseColor("#F5F6F8"),
                    ResourceUtils.parseColor("#F5F6F8"),
                    ResourceUtils.parseColor("#F5F6F8"),
                    ResourceUtils.parseColor("#F5F6F8"),
                    ResourceUtils.parseColor("#00FFFFFF")
                )
                .into(view)
        }
    }

    companion object {
        @JvmStatic
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
