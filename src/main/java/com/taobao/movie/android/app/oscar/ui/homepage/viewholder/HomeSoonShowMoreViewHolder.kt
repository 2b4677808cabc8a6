/*
 * Renders the "show more" entry of the coming-soon list. Each bind tags the item view with the
 * soonshow.allitem spm through UtTracker. It also paints the inner container with a gray
 * background whose corners are rounded to 4dp, built by ShapeBuilder. The inner view is looked up
 * once by id at construction, and its getter and setter first offer the call to the IpChange
 * dispatcher before they read or store the backing field.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.home.R
import unnamed.UtTracker
import com.taobao.movie.android.utils.DensityUtils
import com.taobao.movie.android.utils.ResourceUtil
import com.taobao.movie.android.utils.ShapeBuilder

class HomeSoonShowMoreViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * findViewById gives null when the layout lacks this id, which is why the property is
     * nullable.
     */
    var view: View? = itemView.findViewById(R.id.rl_soon_show_more_item)
        get() {
            val ipChange = `$ipChange`
            if (AndroidInstantRuntime.support(
                    ipChange,
                    "16827"
                )
            ) {
                return ipChange!!.`ipc$dispatch`("16827", arrayOf<Any>(this)) as View?
            }
            return field
        }
        set(view) {
            val ipChange = `$ipChange`
            if (AndroidInstantRuntime.support(
                    ipChange,
                    "16829"
                )
            ) {
                ipChange!!.`ipc$dispatch`("16829", arrayOf(this, view))
                return
            }
            field = view
        }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(
                ipChange,
                "16828"
            )
        ) {
            ipChange!!.`ipc$dispatch`(
                "16828",
                arrayOf<Any>(this, Integer.valueOf(position), itemData)
            )
            return
        }
        val tracker = UtTracker.getInstance()
        tracker!!.bindSpm(itemView, "soonshow.allitem")
        val builder1 = ShapeBuilder.create()
        // The 4dp radius is turned into float pixels, e.g. 12.0 at 3x density, and the background
        // is rebuilt on every bind.
        builder1!!.cornerRadius(DensityUtils.dp2pxFloat(4.0f)).solidColor(ResourceUtil.getColor(R.color.tpp_gray_6)).applyTo(view)
    }

    companion object {
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
