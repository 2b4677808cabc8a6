/*
 * Switches the trailer module's tab. The holder redraws itself from the module for the clicked tab
 * type, then a HotMovieTabClick event carries the tab title and an spm ending in dtab_title.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.commonui.widget.tablayout.TabItem
import com.taobao.movie.android.commonui.widget.tablayout.TabsLayout
import com.taobao.movie.android.integration.oscar.uiInfo.HomeMovieModuleV0
import com.taobao.movie.android.ut.UtEventBuilder2

class TabClickListener(
    private val holder: MovieTrailerViewHolder,
    private val module: HomeMovieModuleV0
) : TabsLayout.OnClickTabListener {

    override fun onTabClick(item: TabItem) {
        val change = ipChange
        if (AndroidInstantRuntime.support(change, "17061")) {
            change!!.`ipc$dispatch`("17061", arrayOf(this, item))
            return
        }

        // The refresh runs before the event is built, so getSpmCByTab below is read after the tab
        // change.
        holder.refreshUI(module, item.type)

        UtEventBuilder2().apply {
            init("HotMovieTabClick")

            addParam(TabItemNameLambda(this@TabClickListener, item))

            spmcd(
                holder.getSpmCByTab() + ".dtab_title"
            )

        }.send()
    }

    companion object {
        var ipChange: IpChange? = null
    }
}
