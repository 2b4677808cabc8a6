/*
 * Exposes a JavaScript object named "privacy" on a WebView. When page script calls
 * showQuitGuideModeDialog, it shows a PrivacyConfirmDialogFragment on the main thread, as long as
 * the activity is still valid.
 */
package com.taobao.movie.android.app.home.activity.guest

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.taobao.movie.android.app.home.activity.PrivacyConfirmDialogFragment
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.android.sdk.infrastructure.utils.TaskExcutorHelper
import java.io.Serializable

class GuestPageJSBridge(private val activity: AppCompatActivity): Serializable {
    companion object{
        public fun addJsBridge(activity: AppCompatActivity,webView: WebView){
            webView.addJavascriptInterface(GuestPageJSBridge(activity), "privacy")
        }
    }
    @JavascriptInterface
    fun showQuitGuideModeDialog(){
        val target = Runnable {
            // The activity may have finished between the script call and this task running, so
            // validity is checked at run time.
            if (UiUtils.isActivityValid(activity)){
                activity.supportFragmentManager?.let {
                    val dialog = PrivacyConfirmDialogFragment()
                    dialog.show(it, PrivacyConfirmDialogFragment.TAG_FROM_GUEST_PAGE)
                }
            }
        }
        // JavascriptInterface methods are called off the main thread, so showing the fragment is
        // posted to the main thread.
        TaskExcutorHelper.getInstance().runOnMainThread(
            Runnable {
                target.run()
            }
        )
    }

}
