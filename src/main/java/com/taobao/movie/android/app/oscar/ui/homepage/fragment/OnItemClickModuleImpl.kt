/*
 * Handles taps on the negative-feedback buttons of the home recommendation feed. A tap builds a
 * feedback model from the tapped item and shows it in a popup that is created once and reused. The
 * popup's answer either submits the model through the fragment's view model or goes straight to
 * the success path. Success removes the matching item from the adapter list and deletes its cached
 * database row. Both success and failure show a toast and tell a still-open popup to drop the
 * model.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import android.text.TextUtils
import android.view.View
import com.taobao.movie.android.app.ui.fadeback.FeedbackUTUtils
import com.taobao.movie.android.app.ui.fadeback.NegativeFeedBackPop
import com.taobao.movie.android.arch.FragmentModule
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.integration.oscar.model.db.MovieFeedDbHelper
import com.taobao.movie.android.net.mtop.AsyncResult
import com.taobao.movie.android.net.mtop.Result
import com.taobao.movie.android.net.mtop.rx.ApiException
import com.taobao.movie.android.ut.UtEventBuilder2
import com.taobao.movie.android.utils.CollectionUtils
import unnamed.ToastHelper

class OnItemClickModuleImpl(fragment: HomeRecommendFragment) :
    FragmentModule<HomeRecommendFragment>(fragment), OnItemClickModule {
    /**
     * Created on first access with no locking (mode NONE), so it should only be touched from the
     * main thread; the listener it installs routes every popup answer back into this module.
     */
    private val negativeFeedBackPopDelegate: NegativeFeedBackPop by lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = {
            NegativeFeedBackPop(fragment.activity).also {
                it.setRecyclerView(fragment.recyclerView)
                it.setOnBtnClickListener(object : NegativeFeedBackPop.IOnBtnClickListener {
                    override fun onClick(
                        isPositive: Boolean,
                        model: FeedbackOverallModel?
                    ) {
                        // A null model means there is nothing to track or remove, so the answer is
                        // ignored.
                        model ?: return
                        // An empty reason list is tracked as a plain "no interest" answer; a
                        // non-empty one is tracked as a confirmed choice.
                        if (CollectionUtils.isEmpty(model.feedbackItems)) {
                            FeedbackUTUtils.trackNegativeFeedbackDialogNoInterest(fragment)
                        } else {
                            FeedbackUTUtils.trackNegativeFeedbackDialogConfirm(fragment)
                        }
                        // Only a positive answer goes to the server; otherwise the item is removed
                        // locally as if submission had succeeded.
                        if (isPositive) {
                            submitFeedBackInfo(mutableListOf(model))
                        } else {
                            showFeedbackSubmitSuccess(arrayListOf(model))
                        }
                    }
                })
            }
        }
    )

    override fun onItemChildClick(childView: View, position: Int) {
        when (childView.id) {
            // Both the close icon and the film-review feedback text open the same feedback popup.
            R.id.feedback_close, R.id.tv_feed_film_review_feedback -> {
                doClickFeedBack(childView, position)
            }
        }
    }

    /**
     * Whole-item taps are handled elsewhere or not at all; this module reacts only to child views.
     */
    override fun onItemClick(itemView: View, position: Int) {
    }

    private fun doClickFeedBack(child: View, position: Int) {
        val ut = UtEventBuilder2()
        ut.setEventName("NegativeFeedbackBtnClicked")
        ut.setSpm("feed.feedback")
        ut.send()
        // With no adapter or no data at this position, this is null, so the model gets null ids
        // and time 0.
        val data = fragment.homeRecommendAdapter?.getItemData(position)?.getData<Any>() as FeedDataModel?
        val negativeFeedBackPop = getNegativeFeedBackPop()
        val feedbackOverallModel = FeedbackOverallModel().also {
            it.feedId = data?.id
            it.innerId = data?.innerId
            it.innerType = data?.innerType
            it.time = data?.time ?: 0L
            // A new list is used so the popup can change its reasons without altering the feed
            // item's own list.
            it.feedbackItems = arrayListOf()
            if (data?.negativeFeedbackItemList != null) {
                it.feedbackItems.addAll(data.negativeFeedbackItemList!!)
            }
        }
        negativeFeedBackPop.setFeedbackModel(feedbackOverallModel).show(child)
    }

    private fun submitFeedBackInfo(submitModels: List<FeedbackOverallModel>) {
        // If the view model is null, nothing is sent and no toast appears.
        fragment.viewModel?.submitFeedback(submitModels)
            ?.doOnSuccess(object : Result.Action<Boolean> {
                override fun onAction(result: Boolean?) {
                    if (result == true) {
                        showFeedbackSubmitSuccess(submitModels)
                    } else {
                        showFeedbackSubmitFail(submitModels)
                    }
                }
            })
            ?.doOnFailure(object : AsyncResult.FailureAction {
                override fun onAction(e: ApiException?) {
                    showFeedbackSubmitFail(submitModels)
                }

                // Untyped failures are narrowed to ApiException; any other object becomes null but
                // still leads to the failure toast.
                override fun onAction(responseObject: Any?) {
                    onAction(responseObject as? ApiException)
                }
            })
    }

    private fun showFeedbackSubmitSuccess(feedbackOverallModels: List<FeedbackOverallModel>?) {
        // The toast comes first, so it appears even when there is no model to remove.
        ToastHelper.show(fragment.getString(R.string.feedback_submit_response_success))
        if (feedbackOverallModels.isNullOrEmpty()) return
        // Only the first model is acted on; callers always pass a one-element list.
        val feedbackOverallModel = feedbackOverallModels[0]
        if (getNegativeFeedBackPop().isShowing) {
            getNegativeFeedBackPop().onModelDeleted(feedbackOverallModel)
        }
        removeFeedItemByModel(feedbackOverallModel)
        // The cached row is keyed by the model's local id, so the item does not come back from the
        // local cache.
        MovieFeedDbHelper
            .getHelper()
            .dbFeedInfoModelDao
            .deleteByKey(feedbackOverallModel.Local_DB_ID)
    }

    private fun removeFeedItemByModel(feedbackOverallModel: FeedbackOverallModel?) {
        feedbackOverallModel ?: return
        var findIndex = -1
        // The scan runs from the end, so it finds the last match: with 5 items matching at 1 and
        // 3, index 3 is removed. A match needs the same id, innerId and time.
        for (i in (fragment.homeRecommendAdapter?.itemCount ?: 0) - 1 downTo 0) {
            val itemClickItem = fragment.homeRecommendAdapter?.getItemData(i)
            val itemObj = itemClickItem?.getData<Any>()
            if (itemObj is FeedDataModel &&
                TextUtils.equals(itemObj.id, feedbackOverallModel.feedId) &&
                TextUtils.equals(itemObj.innerId, feedbackOverallModel.innerId) &&
                itemObj.time == feedbackOverallModel.time
            ) {
                findIndex = i
                break
            }
        }
        if (findIndex >= 0) {
            // The list is copied and then resubmitted, so the adapter sees a new list and updates
            // its rows.
            val list = fragment.homeRecommendAdapter?.copyCurrentList()
            list?.removeAt(findIndex)
            fragment.homeRecommendAdapter?.submitList(list)
        }
    }

    private fun showFeedbackSubmitFail(feedbackOverallModels: List<FeedbackOverallModel>?) {
        ToastHelper.show(fragment.getString(R.string.feedback_submit_response_fail))
        // On failure the feed item is kept; only the open popup drops the model.
        feedbackOverallModels ?: return
        val feedbackOverallModel = feedbackOverallModels[0]
        if (getNegativeFeedBackPop().isShowing) {
            getNegativeFeedBackPop().onModelDeleted(feedbackOverallModel)
        }
    }

    /**
     * Every call returns the same lazily created popup, creating it on the first call.
     */
    private fun getNegativeFeedBackPop(): NegativeFeedBackPop {
        return negativeFeedBackPopDelegate
    }
}
