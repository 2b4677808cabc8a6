/*
 * Wraps the comment actions of liking a comment, following a user and marking a comment helpful,
 * plus navigation to comment and show detail pages and local broadcasts about follow and comment
 * changes. Each of the three action methods returns false without sending anything when its id or
 * activity is null or the user is not logged in. Otherwise it builds a request, starts it
 * asynchronously bound to the activity, and returns true at once, so the true only means the
 * request was sent. The outcome arrives later through the matching listener.
 */
package com.taobao.movie.android.app.ui.filmcomment

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.taobao.movie.android.app.friend.biz.mtop.request.FocusUserRequest
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeFavorStatusRequest
import com.taobao.movie.android.app.oscar.biz.mtop.CommentChangeHelpStatusRequest
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.model.comment.ShowComment

import kotlin.jvm.JvmStatic

import unnamed.AppEntry
import unnamed.BooleanUtil
import unnamed.DoloresRequestBuilder
import unnamed.LoginManagerProxy
import unnamed.ToastHelper2

class CommentBizService {

    /**
     * onFailed covers two cases: the server answered with a result that is not true, and the
     * request itself failed.
     */
    interface CommentFavorListener {

        fun onSuccess()

        fun onFailed()
    }

    interface FocusedChangeListener {

        fun onSuccess()

        fun onFailed()
    }

    /**
     * Same success and failure split as the favor listener, used by changeHelpStatus.
     */
    interface HelpChangeListener {

        fun onSuccess()

        fun onFailed()
    }

    /**
     * pageName is a plain constructor parameter with no val, so the string is not stored and
     * cannot be read back from a constant.
     */
    enum class CommentPageName(pageName: String) {
        FilmCommentTemplateActivity("FilmCommentTemplateActivity"),
        FilmDetailActivity("FilmCommentTemplateActivity"),
        PersonalActivity("PersonalActivity"),
        FilmTabCommentActivity("FilmTabCommentActivity"),
    }

    companion object {
        /**
         * 给影评点赞
         */
        @JvmStatic
        fun changeCommentFavor(commentId: String?, isFavor: Boolean, helpTotalCount: Int, pageName: String?,
                               activity: Activity?, listener: CommentFavorListener?): Boolean {
            // These early returns happen before the login check, so a null id or activity never
            // triggers a login prompt.
            if (commentId == null || activity == null) {
                return false
            }
            // When the user is not logged in, the login flow has already been started inside
            // ensureLogin, and the like is not sent.
            if (!ensureLogin(activity)) {
                return false
            }
            val request = ChangeFavorStatusRequest().apply {
                this.commentId = commentId
                // The boolean maps to the request's numeric code: isFavor true sends 1, false
                // sends 0.
                operationType = if (isFavor) 1 else 0
                relationId = null
                // The safe call leaves asac null when the dispatcher has no appConfigProvider.
                asac = AppEntry.getDispatcher().appConfigProvider?.asac
            }

            DoloresRequestBuilder.create(request)
                    .withContext(activity)
                    .executeAsync(true)
                    .doOnKTSuccess { result ->
                        if (BooleanUtil.isTrue(result)) {
                            listener?.onSuccess()
                        } else {
                            listener?.onFailed()
                        }
                    }
                    .doOnKTFail {
                        listener?.onFailed()
                    }
            // The call returns true even though the like may still fail; callers learn the real
            // outcome only through the listener.
            return true
        }


        /**
         * 关注
         */
        @JvmStatic
        fun changeFocusedStatus(mixId: String?, isFocused: Boolean, activity: Activity?, listener: FocusedChangeListener?): Boolean {
            if (mixId == null || activity == null) {
                return false
            }

            if (!ensureLogin(activity)) {
                return false
            }

            val request = FocusUserRequest().apply {
                this.toMixUserId = mixId
                this.isFocused = isFocused
                this.source = 4
            }
            DoloresRequestBuilder.create(request)
                    .withContext(activity)
                    .executeAsync()
                    .doOnKTSuccess { result ->
                        if (BooleanUtil.isTrue(result)) {
                            // Toasts appear only when following. With isFocused false, an unfollow
                            // reports success or failure through the listener alone.
                            if (isFocused) {
                                ToastHelper2.showToast(R.string.icon_font_success_90d, "关注成功", false)
                            }
                            listener?.onSuccess()
                        } else {
                            if (isFocused) {
                                ToastHelper2.showToast(R.string.icon_font_failed_90e, "关注失败", false)
                            }
                            listener?.onFailed()
                        }
                    }
                    .doOnKTFail {
                        // The transport failure path repeats the same toast-only-on-follow rule as
                        // the negative-result path.
                        if (isFocused) {
                            ToastHelper2.showToast(R.string.icon_font_failed_90e, "关注失败", false)
                        }
                        listener?.onFailed()
                    }
            return true
        }


        /**
         * 给影评点赞
         */
        @JvmStatic
        fun changeHelpStatus(commentId: String?, isHelped: Int, activity: Activity?, listener: HelpChangeListener?): Boolean {
            if (commentId == null || activity == null) {
                return false
            }

            if (!ensureLogin(activity)) {
                return false
            }

            val request = CommentChangeHelpStatusRequest().apply {
                this.commentId = commentId
                // isHelped is passed through unchanged as the operation code. Unlike
                // changeCommentFavor, there is no boolean-to-number mapping here.
                operationType = isHelped
            }

            DoloresRequestBuilder.create(request)
                    .withContext(activity)
                    .executeAsync()
                    .doOnKTSuccess { result ->
                        if (BooleanUtil.isTrue(result)) {
                            listener?.onSuccess()
                        } else {
                            listener?.onFailed()
                        }
                    }
                    .doOnKTFail {
                        listener?.onFailed()
                    }
            return true
        }

        /**
         * 跳转到影评详情
         */
        @JvmStatic
        fun showCommentDetail(id: String, showId: String, relateCommentId: String?,
                              enterInputMode: Boolean, activity: Activity?) {
            // A null activity makes this a silent no-op, and unlike the action methods there is no
            // return value to signal it.
            activity ?: return
            val bundle = Bundle().apply {
                putBoolean("KEY_COMMENT_FORCE_SHOW_KEYBOARD", enterInputMode)
                putString("commentid", id)
                putString("relatecommentid", relateCommentId)
                putString("showid", showId)
            }
            // Navigation goes through the activity's baseContext; if that is null, nothing opens.
            activity.baseContext?.let {
                AppEntry.getSession().handleUrl(it, "tbmovie://taobao.com/showcommentdetail", bundle)
            }
        }

        /**
         * 跳转到影片详情
         */
        @JvmStatic
        fun showShowDetail(comment: ShowComment, activity: Activity?) {
            val bundle = Bundle().apply {
                // The whole show object from the comment is passed as a Serializable extra under
                // KEY_SHOW_MO.
                putSerializable("KEY_SHOW_MO", comment.show)
            }
            activity?.baseContext?.let {
                AppEntry.getSession().handleUrl(it, "tbmovie://taobao.com/showdetail", bundle)
            }
        }

        /**
         * 判断登录
         */
        @JvmStatic
        private fun ensureLogin(activity: Activity?): Boolean {
            val ins = LoginManagerProxy.instance
            if (!ins.isLogin()) {
                // The login flow is started and false is returned. Nothing here retries the
                // original action after login, so the user must trigger it again.
                ins.doLogin(true, null)
                return false
            }
            return true
        }

        /**
         * 发送关注状态变更广播
         */
        @JvmStatic
        fun sendFocusedChangeBroadcast(comment: ShowComment?, isFocused: Boolean, activity: Activity?, pageName: String?) {
            // A broadcast is sent only when all three of comment, activity and pageName are
            // present; otherwise the call returns quietly.
            if (comment == null || activity == null || pageName == null) {
                return
            }

            // LocalBroadcastManager delivers only to receivers registered within this app process.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent().apply {
                action = "KEY_ACTION_CHANGE_FOCUSED_USER_V2"
                putExtra("isFocusedUser", isFocused)
                // The user id comes from userVO when it exists and falls back to the comment's own
                // mixUserId; if both are null, the extra is null.
                putExtra("mixUserId", comment.userVO?.mixUserId ?: comment.mixUserId)
                putExtra("sendCommentBroadcastPageName", pageName)
            })
        }

        /**
         * 发送我的影评更新广播
         */
        @JvmStatic
        fun sendUpdateMyCommentBroadcast(comment: ShowComment?, type: Int, activity: Activity?, pageName: String?) {
            if (comment == null || activity == null || pageName == null) {
                return
            }

            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent().apply {
                action = "KEY_ACTION_UPDATE_MYCOMMENT"
                // The whole comment object travels in the intent, and the type is sent as-is as
                // the action code next to it.
                putExtra("KEY_COMMENT_MO", comment)
                putExtra("KEY_COMMENT_MO_ACTION", type)
                putExtra("sendCommentBroadcastPageName", pageName)
            })
        }
    }

}
