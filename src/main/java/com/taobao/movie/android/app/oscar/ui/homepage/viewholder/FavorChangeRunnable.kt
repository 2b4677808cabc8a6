/*
 * Toggles a film's want-to-see state after login, starting from a trailer card. Through the outer
 * listener it reaches the view holder's ChangeFavorViewModel, shows a progress dialog and requests
 * the change. FavorSuccessAction or FavorFailureAction then closes the dialog. The tracking event
 * at the end is sent even when no request is made.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.commonui.component.BaseFragment
import unnamed.UtTracker

import unnamed.ShowWantHelper

class FavorChangeRunnable(val outer:BuyTicketClickListener):Runnable{
    override fun run() {
        outer.adapter.holder.apply {
            // A request is made only when the model exists and the lifecycle owner is a
            // BaseFragment, because the progress dialog is shown on its baseActivity.
            changeFavorViewModel?.let { model ->
                getLifecycleOwner()?.let { owner ->
                    if (owner is BaseFragment) {
                        owner.baseActivity.showProgressDialog("")
                        model.changeFavor(outer.showData.id, outer.showData.getUserShowStatus())
                            .doOnSuccess(
                                FavorSuccessAction(
                                    model,
                                    owner,
                                    this@FavorChangeRunnable
                                )
                            )
                            .doOnFail(
                                FavorFailureAction(
                                    owner,
                                    this@FavorChangeRunnable
                                )
                            )
                    }
                }
            }
        }

        // The index param is one-based, while the control name keeps the zero-based index.
        UtTracker.getInstance()
            .newBuilder()
            .withEventName("NewAndHotTrailerWantToSeeClick")
            .withControlName("NewAndHotTrailer.dwantosee_" + outer.index)
            .withParam("index", (outer.index + 1).toString())
            .withParam("show_id", outer.showData.id)
            .withParam("video_id", outer.adapter.videoList[outer.index].id)
            .withParam("is_want", ShowWantHelper.getWantStatus(outer.showData))
            .send()
    }
}
