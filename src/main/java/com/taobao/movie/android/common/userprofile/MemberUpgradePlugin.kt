/*
 * Decides whether a member-change result should show a level-up dialog in the overlay queue, and
 * shows that dialog only on the home page. isIntercept accepts results whose levelUpLayout asks
 * for a dialog; otherwise it and onExecPlugin pass control on through
 * OverlayTaskManager.runNext(delegate.classify()). onExecPlugin checks login, keeps the result in
 * pendingResult and, after 500 ms, checks login again in checkLoginAndProceed, which either
 * advances the queue or calls delegate.finish(). showDialog picks the dialog type from
 * pendingResult and reports a successful show through UserProfileWrapper with ReportShownListener.
 */
package com.taobao.movie.android.common.userprofile

import android.os.Handler
import android.os.Looper
import com.alibaba.pictures.ut.DogCat
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.member.MemberBlackUpgradeDialog
import com.taobao.movie.android.common.member.MemberUpgradeDialog
import com.taobao.movie.android.common.widget.PopupBaseDialog
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener
import com.taobao.movie.android.overlay.OverlayTaskDelegate
import com.taobao.movie.android.overlay.OverlayTaskManager
import com.taobao.movie.appinfo.MovieAppInfo

class MemberUpgradePlugin(private val delegate: OverlayTaskDelegate) : MemberPlugin<MemberChangeResultVO> {
    /**
     * Holds the dialog most recently built by showDialog; each call replaces it.
     */
    private var dialog: PopupBaseDialog<MemberChangeResultVO>? = null
    /**
     * Set by onExecPlugin and read by showDialog for both the dialog choice and bindView; while it
     * is null, no dialog is shown.
     */
    private var pendingResult: MemberChangeResultVO? = null

    override fun isIntercept(result: MemberChangeResultVO?): Boolean {
        val ipChange: IpChange? = MemberUpgradePlugin.`$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "371120265")) {
            return ipChange?.`ipc$dispatch`("371120265", arrayOf<Any?>(this, result)) as Boolean
        }

        val layout = result?.levelUpLayout
        // A null result, a null layout or needShowDialog() returning false all fall to the else
        // branch and advance the queue.
        if (layout != null && layout.needShowDialog()) {
            return true
        } else {
            OverlayTaskManager.getInstance().runNext(delegate.classify())
            return false
        }

    }

    override fun onExecPlugin(result: MemberChangeResultVO?) {
        val ipChange: IpChange? = MemberUpgradePlugin.`$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "-231944836")) {
            ipChange?.`ipc$dispatch`("-231944836", arrayOf<Any?>(this, result))
        } else if (!LoginHelper.isLoggedIn()) {
            OverlayTaskManager.getInstance().runNext(delegate.classify())
        } else {
            pendingResult = result
            Handler(Looper.getMainLooper()).postDelayed({ checkLoginAndProceed(this) }, 500L)
        }
    }

    fun showDialog() {
        val ipChange: IpChange? = MemberUpgradePlugin.`$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "2052122642")) {
            ipChange?.`ipc$dispatch`("2052122642", arrayOf<Any?>(this))
        } else {
            val activity = MovieAppInfo.getInstance().getTopActivity()
            if (activity != null && !activity.isFinishing) {
                val pageName = DogCat.instance.getCurrentPageName()
                // Returns without showing or reporting when the current page is not the home page;
                // pendingResult is kept as it is.
                if (!("Page_MVHomePage" == pageName)) {
                    return
                } else {
                    val layout = pendingResult?.levelUpLayout
                    // A memberFlag of 10 selects MemberBlackUpgradeDialog; any other flag, or a
                    // null layout, selects MemberUpgradeDialog.
                    dialog = if (layout != null && layout.memberFlag == 10) {
                        MemberBlackUpgradeDialog.create(activity)
                    } else {
                        MemberUpgradeDialog.create(activity)
                    }

                    dialog?.let {
                        pendingResult?.let { result ->
                            it.bindView(result)
                            if (it.show()) {
                                val ipChangeInner: IpChange? = MemberUpgradePlugin.`$ipChange`
                                if (AndroidInstantRuntime.support(ipChangeInner, "1957276702")) {
                                    ipChangeInner?.`ipc$dispatch`("1957276702", arrayOf<Any?>(this))
                                } else {
                                    // Reached only after show() returns true; the outcome of the
                                    // report goes to ReportShownListener.
                                    UserProfileWrapper.getInstance().reportMemberLevelUpDialog(1, 0, ReportShownListener())
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Forwards both outcomes unchanged to MtopResultSimpleListener, so a failed report changes no
     * plugin state.
     */
    private class ReportShownListener : MtopResultSimpleListener<Int>() {
        override fun onSuccess(result: Int?) {
            val ipChangeInner: IpChange? = ReportShownListener.`$ipChange`
            if (AndroidInstantRuntime.support(ipChangeInner, "-1374175834")) {
                ipChangeInner?.`ipc$dispatch`("-1374175834", arrayOf<Any?>(this, result))
            } else {
                super.onSuccess(result)
            }
        }

        override fun onFail(type: Int, reason: Int, code: String?) {
            val ipChangeInner: IpChange? = ReportShownListener.`$ipChange`
            if (AndroidInstantRuntime.support(ipChangeInner, "885943682")) {
                ipChangeInner?.`ipc$dispatch`("885943682", arrayOf<Any?>(this, type, reason, code))
            } else {
                super.onFail(type, reason, code)
            }
        }

        companion object {
            private var `$ipChange`: IpChange? = null
        }
    }

    companion object {
        private var `$ipChange`: IpChange? = null

        @JvmStatic
        fun checkLoginAndProceed(plugin: MemberUpgradePlugin) {
            val ipChange: IpChange? = MemberUpgradePlugin.`$ipChange`
            if (AndroidInstantRuntime.support(ipChange, "-877852545")) {
                ipChange?.`ipc$dispatch`("-877852545", arrayOf<Any?>(plugin))
            } else if (!LoginHelper.isLoggedIn()) {
                // Same login branch as in onExecPlugin, evaluated again when the delayed post runs
                // on the main looper.
                OverlayTaskManager.getInstance().runNext(plugin.delegate.classify())
            } else {
                plugin.delegate.finish()
            }

        }
    }
}
