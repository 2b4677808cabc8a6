/*
 * Decides at startup whether to show the new-user welcome overlay, and if so opens it as a
 * separate activity. start either uses a value object supplied earlier through setWelcomeVO or
 * fetches one with NewWelcomeRequest. It then compares that object's version and index against the
 * "welcome_version" cache entry. A match, a failed request or a missing activity passes control on
 * with runNext(classify()). Otherwise the key is stored and finish(true) is called, and show then
 * launches NewWelcomeActivity with the object as an extra.
 */
package com.taobao.movie.android.app.home.alerttask

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.taobao.movie.android.app.home.activity.NewWelcomeActivity
import com.taobao.movie.android.app.home.model.NewWelcomeVO
import com.taobao.movie.android.app.home.request.NewWelcomeRequest
import com.taobao.movie.android.arch.ViewModelUtil
import com.taobao.movie.android.common.util.MainDialogUtil
import unnamed.DoloresRequestBuilder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.overlay.OverlayTaskDelegate
import com.taobao.movie.android.overlay.OverlayTaskManager
import com.taobao.movie.android.overlay.TaskAlias
import com.taobao.movie.android.utils.MovieCacheSet

@StabilityInferred(parameters = 0)
@TaskAlias(alias = "新人欢迎弹窗", code = 114)
class NewWelcomeTask(private val activity: Activity?) : OverlayTaskDelegate() {
    /**
     * Null until setWelcomeVO or a successful request fills it. start picks its branch by whether
     * this is set, and show does nothing while it is null.
     */
    private var welcomeVO: NewWelcomeVO? = null
    init {
        type = 1
        classifyType = 100
    }

    fun setWelcomeVO(vo: NewWelcomeVO?) {
        welcomeVO = vo
    }

    override fun start() {
        // Without an activity there is nothing to launch and no view model to tie the request to,
        // so the task is skipped at once.
        if (activity == null) {
            OverlayTaskManager.getInstance().runNext(classify())
            return
        }
        if (welcomeVO != null) {
            // Skip when this version and index was already recorded as shown
            val welcome_version = MovieCacheSet.getInstance().getString("welcome_version")
            if (TextUtils.equals(
                    welcome_version,
                    (welcomeVO?.version + welcomeVO?.index).toString()
                )
            ) {
                OverlayTaskManager.getInstance().runNext(classify())
                return
            }
            // The key is written here in start, before show is called, so a later start with this
            // version and index is skipped.
            MovieCacheSet.getInstance().putString(
                "welcome_version",
                welcomeVO!!.version + welcomeVO!!.index
            )
            finish(true)
        } else {
            // Each outcome below ends in exactly one call: finish(true), or runNext(classify()).
            DoloresRequestBuilder.fromBaseRequest(NewWelcomeRequest())
                .withViewModel(ViewModelUtil.getBaseViewModel(activity))
                .executeAsync()
                .doOnKTSuccess { cb ->
                    welcomeVO = cb
                    val welcome_version = MovieCacheSet.getInstance().getString("welcome_version")
                    if (TextUtils.equals(
                            welcome_version,
                            (welcomeVO?.version + welcomeVO?.index).toString()
                        )
                    ) {
                        OverlayTaskManager.getInstance().runNext(classify())
                        return@doOnKTSuccess
                    }
                    // A null response is never stored and never finished; the task is skipped
                    // instead.
                    if (welcomeVO != null) {
                        MovieCacheSet.getInstance().putString(
                            "welcome_version",
                            welcomeVO!!.version + welcomeVO!!.index
                        )
                        finish(true)
                    } else {
                        OverlayTaskManager.getInstance().runNext(classify())
                    }

                }
                .doOnKTFail {
                    OverlayTaskManager.getInstance().runNext(classify())
                }
        }
    }

    override fun show() {
        // Nothing is launched while the main dialog is showing, and show does not retry. The
        // version key was already stored in start.
        if (!MainDialogUtil.isMainDialogShowing()) {
            if (welcomeVO != null && activity != null) {
                val intent = Intent(activity, NewWelcomeActivity::class.java)
                intent.putExtra("WELCOME_NEW", welcomeVO)
                activity.startActivity(intent)
                // Slides the welcome screen up from the bottom while the current screen fades out.
                activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.alpha_out)
            }
        }
    }
}
