/*
 * Handles a favor event raised from a feed card: once LoginHelper has made sure the user is logged
 * in, it asks the holder's view model to send a like request for the item. On a true result it
 * flips the model's favored flag and count, and refreshes the praise view if that view still shows
 * the same model. False results and failures end in a toast chosen from the response. The listener
 * holds its FeedVideoViewHolder, whose viewModel must be set in onInit before a click, or the safe
 * calls skip the request.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.alibaba.pictures.dolores.business.FailAction
import com.alibaba.pictures.dolores.business.SuccessAction
import com.alibaba.pictures.dolores.response.DoloresResponse
import unnamed.ToastHelper

class FavorClickListener<D : Any?>(private val holder: FeedVideoViewHolder) : RecyclerExtDataItem.OnItemEventListener<FeedDataModel> {

    override fun onEvent(i: Int, o: FeedDataModel?, o1: Any?): Boolean {
        // The model must be non-null here, or the !! throws a NullPointerException; the event code
        // i and the extra o1 are passed through unchanged.
        return handleFavorEvent(i, o!!, o1)
    }

    /**
     * Returns false without waiting, because the request runs later inside the runnable given to
     * LoginHelper.runAfterLogin, so its result is not known when this method returns.
     */
    fun handleFavorEvent(i: Int, model: FeedDataModel, o: Any?): Boolean {
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "17138")) {
            return ipChange.`ipc$dispatch`("17138", arrayOf<Any?>(this, Integer.valueOf(i), model, o)) as Boolean
        }

        LoginHelper.runAfterLogin(object : Runnable {
            override fun run() {
                if (ipChange != null && AndroidInstantRuntime.support(ipChange, "16893")) {
                    ipChange.`ipc$dispatch`("16893", arrayOf<Any>(this))
                    return
                }
                // favorType falls back to 2 when null; the last argument is the favored state
                // before the change (1 when already favored); the show id becomes the text "null"
                // when showVO or its id is null, since toString is called on a nullable value.
                holder.viewModel?.like(model.innerId, if (model.favorType != null) model.favorType.toInt() else 2, model.showVO?.id.toString(), if (model.favored) 1 else 0)?.doOnSuccess(object : SuccessAction<Boolean> {
                    override fun onSuccess(t: Boolean) {
                        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "16676")) {
                            ipChange.`ipc$dispatch`("16676", arrayOf<Any?>(this, t))
                            return
                        }
                        // Only a true result changes local state: favored=false with favorCount=5
                        // becomes favored=true with 6, and a favored item goes back from 6 to 5.
                        if (t == true) {
                            if (model.favored) {
                                model.favored = false
                                model.favorCount--
                            } else {
                                model.favored = true
                                model.favorCount++
                            }
                            // The holder may have been recycled or rebound to another item while
                            // the request ran, so the praise view is refreshed only if it still
                            // shows this model; the model fields are updated either way.
                            if (!holder.isRecycled()) {
                                if (model == holder.mFeedMediaInfoAndPraiseView.data) {
                                    holder.mFeedMediaInfoAndPraiseView.refreshFavor(false)
                                    holder.mFeedMediaInfoAndPraiseView.showAddedFavorAnimation()
                                }
                            }
                        } else {
                            // A false result counts as a system failure; when resources is null no
                            // toast appears.
                            holder.resources?.getString(R.string.error_system_failure)?.let { ToastHelper.showToast(it) }
                        }
                    }
                })
                        ?.doOnFail(object : FailAction<Boolean> {
                            override fun onFail(e: DoloresResponse<Boolean>?) {
                                if (ipChange != null && AndroidInstantRuntime.support(ipChange, "16716")) {
                                    ipChange.`ipc$dispatch`("16716", arrayOf<Any?>(this, e))
                                    return
                                }
                                // returnCode 280001 shows no toast
                                val handlerMessage: String? = if (e?.bizReturnCode == 280001) null else if (e?.status == 2) holder.resources?.getString(R.string.statemanager_network_error) else if (e?.message != null) e.message else holder.resources?.getString(R.string.error_system_failure)
                                if (handlerMessage != null)
                                    ToastHelper.showToast(handlerMessage)
                            }
                        })
            }
        })
        return false
    }
    companion object {
        private val ipChange: IpChange? = null
    }
}
