/*
 * Shows a negative-feedback popup for one home feed item and handles what the user picks in it.
 * showFeedBack stores the tapped item and two tracking actions, builds a FeedbackOverallModel from
 * the feed data and shows the popup, which is created once and reused. The popup's button listener
 * reports a click, then either submits through the fragment's view model or goes straight to the
 * success path. Success removes the stored item from its component and deletes its local database
 * row. Failure only shows a toast and updates the open popup.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2

import android.view.View
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment.HomeRecommendFragment
import com.taobao.movie.android.app.ui.fadeback.NegativeFeedBackPop
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.feedback.model.FeedbackItemModel
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.integration.oscar.model.db.MovieFeedDbHelper
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.CollectionUtil
import unnamed.ToastHelper

class FeedBackManager(val fragment: HomeRecommendFragment) {

    /**
     * Built on first access without locking; the listener reads emptyAction and feedbackAction
     * when clicked, so it uses the values from the most recent showFeedBack call.
     */
    private val negativeFeedBackPopLazy: Lazy<NegativeFeedBackPop> = lazy(LazyThreadSafetyMode.NONE) {
        NegativeFeedBackPop(fragment.activity).apply {
            setRecyclerView(fragment.recyclerView)
            // Tracks the click, then either submits the feedback or only removes the item locally
            setOnBtnClickListener { needSubmit, model ->
                model ?: return@setOnBtnClickListener
                // A model with reasons reports feedbackAction's click, a model with no reasons
                // reports emptyAction's.
                if (CollectionUtil.isNotEmpty(model.feedbackItems)) {
                    if (feedbackAction != null && feedbackAction?.trackInfo != null) {
                        UserTrackProviderProxy.click(feedbackAction!!.trackInfo, true)
                    }
                } else {
                    if (emptyAction != null && emptyAction?.trackInfo != null) {
                        UserTrackProviderProxy.click(emptyAction!!.trackInfo, true)
                    }
                }
                // needSubmit false sends no request and handles the choice as an immediate
                // success.
                if (needSubmit) {
                    submitFeedback(mutableListOf(model))
                } else {
                    onSubmitSucceeded(arrayListOf(model))
                }
            }
        }
    }

    private fun getNegativeFeedBackPop(): NegativeFeedBackPop {
        return negativeFeedBackPopLazy.value
    }

    /**
     * emptyAction, feedbackAction and currentItem are overwritten by each showFeedBack call and
     * read later by the callbacks.
     */
    private var emptyAction: Action? = null
    private var feedbackAction: Action? = null
    private var currentItem: IItem<ItemValue>? = null


    private fun submitFeedback(submitModels: List<FeedbackOverallModel>) {
        val viewModel = fragment.getFeedBackViewModel()
        // With no view model the chain stops and no toast or removal happens; a false result goes
        // to the failure path like an error.
        viewModel?.submitFeedback(submitModels)?.doOnKTSuccess {
            if (it) {
                onSubmitSucceeded(submitModels)
            } else {
                onSubmitFailed(submitModels)
            }
        }?.doOnKTFail {
            onSubmitFailed(submitModels)
        }
    }


    /**
     * The success toast is shown before the empty check, so an empty or null list still shows it.
     */
    private fun onSubmitSucceeded(submitModels: List<FeedbackOverallModel>?) {
        ToastHelper.showToast(0, fragment.getString(R.string.feedback_submit_response_success), false);
        if (submitModels.isNullOrEmpty()) return
        // Only the first model is used, because the listener always passes a single-element list.
        val model = submitModels[0]
        if (getNegativeFeedBackPop().isShowing) {
            getNegativeFeedBackPop().onModelDeleted(model)
        }
        val item = currentItem
        if (item != null) {
            // Removes whichever item the last showFeedBack stored.
            item.component.removeItem(item, true)
        }
        // Deletes the cached feed row by the model's local database id.
        MovieFeedDbHelper.getHelper().dbFeedInfoModelDao.deleteByKey(model.Local_DB_ID)
    }

    private fun onSubmitFailed(findKey: List<FeedbackOverallModel>?) {
        ToastHelper.showToast(0, fragment.getString(R.string.feedback_submit_response_fail), false);
        val model = findKey?.get(0)
        if (model != null && getNegativeFeedBackPop().isShowing) {
            getNegativeFeedBackPop().onModelDeleted(model)
        }
    }

    fun showFeedBack(
        child: View,
        item: IItem<ItemValue>,
        data: FeedDataModel,
        showExposeAction: Action?,
        emptyAction: Action?,
        feedbackAction: Action?
    ) {

        // Exposure is tracked each time the popup opens, before any state changes.
        showExposeAction?.trackInfo?.let { UserTrackProviderProxy.click(it, true) }
        val pop = getNegativeFeedBackPop()
        this.emptyAction = emptyAction
        this.feedbackAction = feedbackAction
        this.currentItem = item
        val feedback = FeedbackOverallModel()
        feedback.feedId = data.id
        feedback.innerId = data.innerId
        feedback.innerType = data.innerType
        feedback.time = data.time
        // Reasons are copied into a new list, so the popup does not share the feed data's list.
        val ss = ArrayList<FeedbackItemModel>()
        feedback.feedbackItems = ss

        data.negativeFeedbackItemList?.let {
            ss.addAll(it)
        }

        val _feedback = feedback
        pop.let {
            it.setFeedbackModel(_feedback)
                .show(child)
        }

    }
}
