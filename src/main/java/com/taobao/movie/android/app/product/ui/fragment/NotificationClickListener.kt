/*
 * A debounced click handler for the profile screen that runs the login dialog flow and, when the
 * flow reports code 0, navigates to the message center and records a clicked flag through the
 * tracker's preference helper.
 */
package com.taobao.movie.android.app.product.ui.fragment

import android.view.View
import com.taobao.movie.android.common.login.LoginExtServiceImpl
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener
import unnamed.PreferenceHelper
import unnamed.UtTracker

class NotificationClickListener(private val fragment: ProfileFragment) : DebounceClickListener() {
    override fun onClicked(view: View) {
        // The message center opens only after the login dialog flow reports back.
        LoginExtServiceImpl().preLoginWithDialog(fragment.activity) { openMessageCenter(fragment, it) }
    }

    companion object {
        @JvmStatic
        fun openMessageCenter(fragment: ProfileFragment, loginCode: Int) {
            // Any code other than 0 leaves the screen as it is, with nothing navigated or
            // recorded.
            if (loginCode == 0) {
                MovieNavigator.gotoActionAuto(fragment.baseActivity, "messagecenter", null)
                PreferenceHelper.putPreference(UtTracker.instance, "NotificationButtonClicked", "toparea.dnotification", true)
            }
        }
    }
}
