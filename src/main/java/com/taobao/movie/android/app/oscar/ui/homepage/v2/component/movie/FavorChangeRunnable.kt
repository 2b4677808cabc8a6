package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie

import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.commonui.component.BaseActivity
import unnamed.ShowWantHelper

class FavorChangeRunnable(val listener : WantButtonClickListener) : Runnable {
    override fun run() {
        // The progress dialog and the request need a BaseActivity. With any other activity nothing
        // is sent, but the click is still reported.
        listener.item.pageContext.activity.let {
            (it as? BaseActivity)?.also { activity ->
                activity.showProgressDialog("")
                // Passes the current status, not the target one. The success or failure action
                // closes the dialog; without a view model it is closed at once.
                listener.holder.changeFavorViewModel?.changeFavor(listener.holder.value.id, listener.holder.value.getUserShowStatus())
                    ?.doOnSuccess(FavorChangeSuccessAction(activity, this))
                    ?.doOnFail(FavorChangeFailureAction(activity)) ?: activity.dismissProgressDialog()
            }
        }

        // The click is reported whether or not the request was sent.
        listener.holder.getAction("want")?.also {
            it.trackInfo?.also { trackInfo ->
                trackInfo.args?.put("status", ShowWantHelper.getStatus(listener.holder.value))
                UserTrackProviderProxy.click(trackInfo, false)
            }
        }
    }
}
