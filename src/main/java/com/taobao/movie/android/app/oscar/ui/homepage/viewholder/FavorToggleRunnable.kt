/*
 * Toggles the favorite state of the owner's item by sending a cancel-collect or a collect request
 * for its innerId, each with its own success and failure actions.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

class FavorToggleRunnable(
        val owner : PlayerHolder
) : Runnable {
    override fun run() {
        // Only a collectStatus of 1 counts as collected; a null viewModel sends no request.
        if (owner.data.collectStatus == 1) {
            owner.holder.viewModel?.let {
                // The success action gets this runnable; if the call returns null, no handlers are
                // attached.
                it.cancelCollect(owner.data.innerId)
                        ?.doOnSuccess(CancelCollectSuccessAction(this))
                        ?.doOnFailure(CancelCollectFailureAction)
            }
        } else {
            owner.holder.viewModel?.let {
                it.collect(owner.data.innerId)
                        ?.doOnSuccess(CollectSuccessAction(this))
                        ?.doOnFailure(CollectFailureAction)
            }
        }
    }

}
