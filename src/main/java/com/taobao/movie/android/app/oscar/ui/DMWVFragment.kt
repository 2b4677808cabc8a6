/*
 * Hosts a web page in a web-view fragment that is also a responsive page. Once its view exists, it
 * hides the title back button and option menu and makes the title transparent. While the view
 * exists, it listens on the local broadcast manager for a city-change action and reloads the page
 * with a URL taken from the broadcast or from remote config. Configuration changes go through the
 * state manager, and responsive layout changes force a web view refresh.
 */
package com.taobao.movie.android.app.oscar.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.responsive.page.IResponsivePage
import com.alibaba.responsive.page.manager.ResponsiveFragmentStateManager
import com.taobao.movie.android.common.h5windvane.MovieWindvaneFragment
import com.taobao.movie.android.common.util.DamaiOrangeConfigUtil
import com.taobao.movie.android.commonui.utils.ImmersionStatusBar

/**
 * DMWVFragment
 * PageName: Page_MVDaMai
 */
@StabilityInferred(parameters = 0)
class DMWVFragment : MovieWindvaneFragment(), IResponsivePage {

    override fun getPageActivity(): Activity {
        return requireActivity()
    }

    protected var cityChangeBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The broadcast's URL wins. The config URL is used only when the extra is empty and
            // the config exists, is open and has a non-empty URL.
            var dmurl =
                intent.getStringExtra("HOME_PAGE_DAMAI_URL")
            if (TextUtils.isEmpty(dmurl)) {
                val model = DamaiOrangeConfigUtil.getConfig()
                if (model != null && model.isopen && !TextUtils.isEmpty(model.damaiurl)) {
                    dmurl = model.damaiurl
                }
            }
            // If neither source gives a URL, the broadcast is ignored and the current page stays
            // as it is.
            if (dmurl == null || dmurl.isEmpty()) {
                return
            }
            loadUrl(dmurl)
        }
    }

    var responsiveFragmentStateManager: ResponsiveFragmentStateManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionStatusBar.applyImmersion(this, true)
        super.onCreate(savedInstanceState)
        setUTPageEnable(true)
        setUTPageName("Page_MVDaMai")

        // It is created here and used only in onConfigurationChanged, where safe calls cover it
        // being null before onCreate.
        responsiveFragmentStateManager = ResponsiveFragmentStateManager(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(cityChangeBroadcastReceiver)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        hideWebTitleBackBtn()
        hideWebOptionMenu()
        setTransparentTitle("always")
        // Paired with the unregister in onDestroyView, so city changes reach the page while its
        // view exists.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(cityChangeBroadcastReceiver, IntentFilter("HOME_PAGE_CITY_CHANGED"))
    }

    fun onDoubleClick() {
        scrollToTop()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // This happens only on becoming visible. Hiding the fragment leaves the status bar
            // untouched.
            ImmersionStatusBar.applyImmersion(this, true)
        }
    }

    override fun onResponsiveLayout(
        newConfig: Configuration?,
        cutoutMode: Int,
        gravity: Boolean
    ) {
        // Every responsive layout change forces a web view refresh, whatever its arguments.
        forceRefreshWebView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The two manager calls bracket super.onConfigurationChanged: one runs before it, and the
        // other runs after it with the new configuration.
        responsiveFragmentStateManager?.a()
        super.onConfigurationChanged(newConfig)
        responsiveFragmentStateManager?.b(newConfig)
    }
}
