/*
 * Deletes a film comment and reports the result in two ways. On success it clears a cached flag
 * keyed by user and show, posts a Result to deleteResult, and then calls the listener. On failure
 * it posts a failed Result and calls onFailed.
 */
package com.taobao.movie.android.app.ui.filmcomment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentRequest
import com.taobao.movie.android.app.ui.filmcomment.fragment.TitlebarModuleImpl
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.integration.oscar.model.FilmCommentDeleteResult
import com.taobao.movie.android.net.mtop.Result
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.appinfo.MovieAppInfo

import unnamed.RequestDispatcher

class CommentViewModel : BaseViewModel() {

    /**
     * One request object is shared by every delete call on this view model, and each call
     * overwrites its fields before dispatch.
     */
    val request: DeleteCommentRequest = DeleteCommentRequest()

    private val _deleteResult = MutableLiveData<Result<FilmCommentDeleteResult>>()
    val deleteResult: LiveData<Result<FilmCommentDeleteResult>> = _deleteResult

    fun delete(
        showId: String,
        commentId: String,
        pageCode: Int,
        mixUserId: String,
        listener: TitlebarModuleImpl.CommentDeleteListener
    ) {
        request.apply {
            this.showId = showId
            this.commentId = commentId
            this.pageCode = pageCode
        }
        // The view model itself is passed to the dispatcher along with the request.
        RequestDispatcher.dispatch(request, this)
            .doOnKTSuccess { resp ->
                val movieCacheSet = MovieCacheSet.getInstance()
                // The cache key joins the logged-in user id and the show id; for example, userId
                // 42 and showId s1 give "comment42_s1", which is set to false.
                movieCacheSet.putBoolean(
                    "comment" + MovieAppInfo.getInstance().loginInfo.userId + "_" + showId,
                    false
                )

                // LiveData is updated before the listener runs, so observers and the listener both
                // see the success.
                _deleteResult.value = Result<FilmCommentDeleteResult>().apply {
                    this.isSuccess = true
                    this.resp = resp
                }
                listener.onSuccess(mixUserId)
            }
            .doOnKTFail {
                // The failure Result carries no resp, and onFailed gets no mixUserId.
                _deleteResult.value = Result<FilmCommentDeleteResult>().apply {
                    isSuccess = false
                }
                listener.onFailed()
            }
    }

}
