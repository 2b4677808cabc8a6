/*
 * Handles a click on one show card and opens the show detail page. It first sends a
 * NowShowingFilmClick event whose spm combines the holder's tab spm with its currentSelectItem.
 * The show id, index, sold type and want status come from supplier objects that are each given
 * this listener.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.os.Bundle
import android.view.View
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.ut.UtEventBuilder2

class ShowClickListener(
    val holder: MovieTrailerViewHolder,
    val item: ShowMo
) : View.OnClickListener {

    override fun onClick(view: View) {
        val change = ipChange
        if (AndroidInstantRuntime.support(change, "17292")) {
            change!!.`ipc$dispatch`("17292", arrayOf(this, view))
            return
        }
        UtEventBuilder2().apply {
            init("NowShowingFilmClick")

            spmcd(
                holder.getSpmCByTab()
                        + ".dcard_" + holder.currentSelectItem
            )

            control(true)

            addParam(ShowIdParamSupplier(this@ShowClickListener))

            addParam(IndexParamSupplier(this@ShowClickListener))

            addParam(SoldTypeParamSupplier(this@ShowClickListener))

            addParam(IsWantParamSupplier(this@ShowClickListener))
        }.send()

        // The detail page receives the whole ShowMo, a showing flag set to true, and the id again
        // under showid. The tracking event is sent before navigation starts.
        val bundle = Bundle()
        bundle.putSerializable("KEY_SHOW_MO", item)
        bundle.putBoolean("KEY_SHOWING", true)
        bundle.putString("showid", item.id)
        MovieNavigator.openPage(holder.context, "showdetail", bundle)
    }

    companion object {
        var ipChange: IpChange? = null
    }

}
