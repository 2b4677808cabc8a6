/*
 * Shows the member-center H5 page and keeps the status bar mode tied to the user's member flag,
 * both on create and whenever the fragment is shown again. The page URL comes from the "u"
 * argument and passes through checkAndFixPageUrl, which can add a scrollToModule parameter from
 * the host activity's pending intent. While registered on EventBus, between onCreate and
 * onDestroy, a switch to the "member" tab fetches the member-center URL again and reloads the page
 * only if it changed.
 */
package com.taobao.movie.android.app.oscar.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.taobao.movie.android.app.home.tab.TabChangeEvent
import com.taobao.movie.android.common.h5nebula.fragment.NebulaH5Fragment
import com.taobao.movie.android.common.scheme.SchemeUrlHelper
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.utils.StatusBarUtils
import com.taobao.movie.android.home.R
import de.greenrobot.event.EventBus
import unnamed.AppLogger

class MemberCenterFragment : NebulaH5Fragment() {
    private var pageUrl: String? = null

    override fun getLayoutId(): Int {
        return R.layout.member_h5_fragment
    }

    override fun initViewContent(layoutView: View, savedInstanceState: Bundle?) {
        super.initViewContent(layoutView, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The mode flag is true for every member flag value except 10.
        StatusBarUtils.setStatusBarMode(this, UserProfileWrapper.getInstance().getMemberFlag() != 10)
        super.onCreate(savedInstanceState)
        setUTPageEnable(true)
        // pageUrl keeps the raw argument, while the argument "u" is overwritten with the checked
        // URL.
        pageUrl = arguments?.getString("u")
        arguments?.putString("u", checkAndFixPageUrl(pageUrl))
        setUTPageName("Page_MVVipCenter")
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtils.setStatusBarMode(this, UserProfileWrapper.getInstance().getMemberFlag() != 10)
        }
    }

    fun onEventMainThread(event: TabChangeEvent?) {
        val currentTab = event?.let{ event.newTab }
        val upTab = event?.let{ event.oldTab }
        if (currentTab != null && upTab != null) {
            // Reference comparison, so an event whose old and new tab are the same object does
            // nothing.
            if (currentTab !== upTab) {
                if ("member" == currentTab.id) {
                    val url: String? = SchemeUrlHelper.getMemberCenterUrl(true)
                    val newUrl = checkAndFixPageUrl(url)
                    // Reloading only on a changed URL avoids refreshing the page on every switch
                    // back to the member tab.
                    if (pageUrl != newUrl) {
                        reloadPageWithNewUrl(newUrl)
                        pageUrl = newUrl
                    }
                }
            }
        }
    }

    private fun checkAndFixPageUrl(pageUrl: String?): String? {
        var newPageUrl = pageUrl
        val activity = activity
        if (activity is BaseActivity) {
            if ("member" == activity.newIntent.let{
                    activity.newIntent?.getStringExtra("action")
                }) {
                if (!TextUtils.isEmpty(pageUrl)) {
                    val bundle = activity.newIntent?.extras
                    if (null != bundle) {
                        val scrollToModule = bundle.getString("scrollToModule")
                        if (null != scrollToModule) {
                            newPageUrl = "$pageUrl&scrollToModule=$scrollToModule"
                        }
                    }
                }
            }
            // Runs for any BaseActivity host, whether or not the action matched.
            activity.clearNewIntent()
        }
        AppLogger.log("MemberCenterFragment", "checkAndFixPageUrl=$newPageUrl")
        return newPageUrl
    }
}
