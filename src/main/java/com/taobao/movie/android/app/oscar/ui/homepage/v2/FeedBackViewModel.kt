/*
 * Sends feedback models to the server as one request and returns its asynchronous true-or-false
 * result to FeedBackManager.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2

import com.alibaba.pictures.dolores.business.AsyncResult
import com.taobao.movie.android.app.feedback.biz.mtop.FeedbackSubmitRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel
import unnamed.RequestDispatcher

class FeedBackViewModel : BaseViewModel() {
    /**
     * All models go into one request; the dispatcher returns the result.
     */
    fun submitFeedback(submitModels: List<FeedbackOverallModel>): AsyncResult<Boolean> {
        val request = FeedbackSubmitRequest()
        request.negativeFeedbackListJson = submitModels
        return RequestDispatcher.dispatch(request, this)
    }
}
