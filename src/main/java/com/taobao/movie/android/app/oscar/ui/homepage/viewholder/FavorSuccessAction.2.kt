package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.net.mtop.Result

/**
 * Success callback for a want-to-see change: hides the progress dialog and updates the matching
 * list entry from the server result.
 */
class FavorSuccessAction<D>(
    private val viewModel: ChangeFavorViewModel,
    private val fragment: BaseFragment,
    private val favorRunnable: FavorRunnable
) : Result.Action<ShowResultIndexMo> {


    override fun onAction(mo: ShowResultIndexMo) {
        val change = ipChange
        if (AndroidInstantRuntime.support(change, "17147")) {
            change!!.`ipc$dispatch`("17147", arrayOf(this, mo))
            return
        }
        // Dismissed first, so the dialog closes even when the entry is no longer in the list.
        fragment.baseActivity.dismissProgressDialog()
        val adapter = favorRunnable.itemListener.holder.listAdapter
        // Only the first entry whose id matches the show is updated; if none matches, the list is
        // left as it is.
        adapter.getDataList().asSequence().firstOrNull {
            it.id == favorRunnable.data.id
        }?.let {
            // Assumes the entry's data is a ShowMo; any other type throws here.
            viewModel.onFavorSuccess(
                mo,
                it.data as ShowMo,
                favorRunnable.itemListener.holder.wantedTipUtil
            )
            it.update()
            // The same list is set again so the adapter redraws the updated entry.
            adapter.setDataList(adapter.getDataList())
        }


    }


    companion object {
        var ipChange: IpChange? = null
    }

}
