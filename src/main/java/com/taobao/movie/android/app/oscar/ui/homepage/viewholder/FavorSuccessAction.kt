/*
 * Handles a successful want-to-see change by passing the result to
 * ChangeFavorViewModel.onFavorSuccess, then refreshing the UI for whichever caller built it. For a
 * list entry, it finds the item with the same id in the holder's list adapter, updates it and
 * resubmits the list. For a trailer card, it passes the outer listener's ShowMo to the model and
 * redraws that card's button.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.alibaba.pictures.dolores.business.SuccessAction

/**
 * 想看状态切换成功后刷新按钮
 *
 * Made either for FavorChangeRunnable (one film card) or for FavorRunnable (an entry of the
 * coming-soon list); both close the progress dialog first.
 */
class FavorSuccessAction private constructor(
    private val model: ChangeFavorViewModel,
    private val fragment: BaseFragment,
    private val outer: FavorChangeRunnable?,
    private val favorRunnable: FavorRunnable?
) :
    SuccessAction<ShowResultIndexMo> {

    constructor(model: ChangeFavorViewModel, fragment: BaseFragment, outer: FavorChangeRunnable) :
            this(model, fragment, outer, null)

    constructor(viewModel: ChangeFavorViewModel, fragment: BaseFragment, favorRunnable: FavorRunnable) :
            this(viewModel, fragment, null, favorRunnable)

    /**
     * Closes the progress dialog, then hands the result to the model.
     */
    override fun onSuccess(t: ShowResultIndexMo) {
        // When the registered IpChange supports this method key, the call is handed to it and the
        // body below is skipped.
        val change = ipChange
        if (AndroidInstantRuntime.support(change, "17147")) {
            change!!.`ipc$dispatch`("17147", arrayOf(this, t))
            return
        }
        fragment.baseActivity.dismissProgressDialog()
        val favorRunnable = this.favorRunnable
        // Each constructor sets exactly one of favorRunnable and outer, so this null check picks
        // the path and the outer!! below holds.
        if (favorRunnable != null) {
            val adapter = favorRunnable.itemListener.holder.listAdapter
            // If no item matches the id, nothing is updated, although the dialog has already been
            // closed.
            adapter.getItems().asSequence().firstOrNull {
                it.id == favorRunnable.data.id
            }?.let {
                model.onFavorSuccess(
                    t,
                    it.getData<ShowMo>(),
                    favorRunnable.itemListener.holder.wantedTipUtil
                )
                it.update()
                // The adapter's current items are resubmitted after update() so the changed entry
                // is drawn again.
                adapter.submitList(adapter.getItems())
            }
            return
        }
        val outer = this.outer!!
        model.onFavorSuccess(
            t,
            outer.outer.showData,
            outer.outer.adapter.holder.wantedTipUtil
        )
        outer.outer.view.setupButton(outer.outer.showData)
    }

    companion object {
        var ipChange: IpChange? = null
    }
}
