/*
 * Handles the all button of the movie module: depending on the holder's current tab, it opens the
 * now-playing page or all preview videos, then sends one tracking event named after that tab. It
 * first hands the call to the patch in ipChange when that patch supports this method's id, and
 * then skips the body.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.ut.UtEventBuilder2

class AllButtonClickListener(
    private val view: View,
    private val holder: MovieTrailerViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        val change = ipChange
        if (AndroidInstantRuntime.support(change, "17013")) {
            change!!.`ipc$dispatch`("17013", arrayOf(this, view))
            return
        }

        // Type 0 navigates with the constructor's view context, not the clicked view. Type 1
        // defers to the holder. Any other type only sends the tracking event.
        val currentTabType = holder.layoutTabs.getCurrentTabType()
        when (currentTabType) {
            0 ->
                MovieNavigator.openUrl(
                    this.view.context, "tbmovie://taobao.com/homenowplaying"
                )
            1 -> {
                holder.gotoAllPreviewVideos()
            }
            else -> {}
        }


        UtEventBuilder2().apply {
            init(
                if (holder.layoutTabs.getCurrentTabType() == 0)
                    "AllMovieButtonClick"
                else "NewAndHotTrailerTabAllClick"
            )

            control(true)

            // Without a tab title neither the tab name nor the spm is attached
            this.addParam(TabNameLambda(holder.layoutTabs.getCurrentTabView().text ?: return@apply))

            spmcd(holder.getSpmCByTab() + ".dbutton_all")
        }.send()
    }

    companion object {
        var ipChange: IpChange? = null
    }

}
