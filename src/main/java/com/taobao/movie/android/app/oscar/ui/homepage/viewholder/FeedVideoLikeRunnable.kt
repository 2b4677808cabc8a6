/*
 * Runs a like request for one feed item through its holder's view model, then hands the result to
 * success and failure actions that receive this runnable.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.integration.oscar.model.FeedDataModel

class FeedVideoLikeRunnable constructor(val eventListener: VideoItemEventListener, val data: FeedDataModel) :
    Runnable {
    override fun run() {
        val viewModel = eventListener.holder.viewModel
        // With no view model the run does nothing.
        if (viewModel != null) {
            // A null favorType becomes 2, a null showVO yields the string "null", and favored maps
            // to 1 or 0.
            viewModel.like(
                data.innerId,
                data.favorType?.toInt() ?: 2,
                data.showVO?.id.toString(),
                if (data.favored) 1 else 0
            )?.doOnSuccess(LikeSuccessAction(this))?.doOnFailure(LikeFailureAction(this))
        }
    }

}
