/*
 * Decides whether a member-change result should show the member bind/authorize guide in the
 * overlay queue, and either hands control to the next overlay task or schedules a delayed login
 * check. When the guide does not apply, isIntercept and onExecPlugin both call
 * OverlayTaskManager.runNext with delegate.classify(), so the queue keeps moving. onExecPlugin
 * stores the result in pendingResult, which showDialog later reads. A cache flag written after a
 * successful show stops isIntercept from accepting later results.
 */
package com.taobao.movie.android.common.userprofile

import android.os.Handler
import android.os.Looper
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.member.MemberBindAuthorizeDialog
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import com.taobao.movie.android.overlay.OverlayTaskDelegate
import com.taobao.movie.android.overlay.OverlayTaskManager
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.appinfo.MovieAppInfo

class MemberBindAuthorizePlugin(private val delegate: OverlayTaskDelegate) : MemberPlugin<MemberChangeResultVO> {
    /**
     * Set only by onExecPlugin and read by showDialog; while it is null, showDialog shows nothing.
     */
    private var pendingResult: MemberChangeResultVO? = null

    override fun isIntercept(result: MemberChangeResultVO?): Boolean {
        val ipChange: IpChange? = MemberBindAuthorizePlugin.`$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "-301493927")) {
            return ipChange?.`ipc$dispatch`("-301493927", arrayOf<Any?>(this, result)) as Boolean
        }

        // Defaults to false, so the guide stays eligible until showDialog records that it was
        // shown once.
        val shown = MovieCacheSet.getDefaultInstance().getBoolean("member_newcomer_guide_dialog_show", false)
        if (result?.memberGuide != null && !shown) {
            return true
        } else {
            OverlayTaskManager.getInstance().runNext(delegate.classify())
            return false
        }

    }

    override fun onExecPlugin(result: MemberChangeResultVO?) {
        val ipChange: IpChange? = MemberBindAuthorizePlugin.`$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "391851692")) {
            ipChange?.`ipc$dispatch`("391851692", arrayOf<Any?>(this, result))
        } else if (result?.memberGuide != null && result.memberGuide?.memberStatus != "bind") {
            pendingResult = result
            // Runs checkLoginAndProceed on the main thread after 500 ms: when logged out it
            // advances the overlay queue, and when logged in it calls delegate.finish().
            Handler(Looper.getMainLooper()).postDelayed({ checkLoginAndProceed(this) }, 500L)
        } else {
            OverlayTaskManager.getInstance().runNext(delegate.classify())
        }
    }

    fun showDialog() {
        val ipChange: IpChange? = MemberBindAuthorizePlugin.`$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "1662238946")) {
            ipChange?.`ipc$dispatch`("1662238946", arrayOf<Any?>(this))
        } else {
            val activity = MovieAppInfo.getInstance().getTopActivity()
            if (activity != null && !activity.isFinishing) {
                val dialog = MemberBindAuthorizeDialog.create(activity)
                pendingResult?.let {
                    dialog.bindView(it)
                    // The flag is written only when show() returns true, so a dialog that fails to
                    // show leaves the guide eligible for the next result.
                    if (dialog.show()) {
                        MovieCacheSet.getDefaultInstance().putBoolean("member_newcomer_guide_dialog_show", true)
                    }
                }
            }
        }
    }

    companion object {
        private var `$ipChange`: IpChange? = null

        @JvmStatic
        fun checkLoginAndProceed(plugin: MemberBindAuthorizePlugin) {
            val ipChange: IpChange? = MemberBindAuthorizePlugin.`$ipChange`
            if (AndroidInstantRuntime.support(ipChange, "-106174273")) {
                ipChange?.`ipc$dispatch`("-106174273", arrayOf<Any?>(plugin))
            } else if (!LoginHelper.isLoggedIn()) {
                OverlayTaskManager.getInstance().runNext(plugin.delegate.classify())
            } else {
                plugin.delegate.finish()
            }

        }
    }
}
