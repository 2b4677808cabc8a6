/*
 * Holds back navigation while H5 initialisation is pending. shouldInterceptor decides whether to
 * intercept. For a fixed set of action paths, handleInterceptor starts H5 initialisation and then
 * repeats the navigation with interception skipped. Any other path is left unhandled.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.taobao.movie.android.app.home.MovieBaseApplication
import com.taobao.movie.android.app.home.launch.TppH5DelegateX

class H5RouteInterceptor : INavigator.INavigatorInterceptor {
    override fun shouldInterceptor(
        context: Context?,
        uri: Uri?,
        bundle: Bundle?,
        requestCode: Int?
    ): Boolean {
        if (context == null || uri == null || uri.toString().isEmpty()) {
            return false;
        }
        // Intercepts only while H5 initialisation is still pending. Otherwise navigation
        // proceeds untouched.
        if (!TppH5DelegateX.isH5InitPending()) {
            return false;
        }
        return true
    }

    override fun handleInterceptor(
        context: Context?,
        uri: Uri?,
        bundle: Bundle?,
        requestCode: Int?
    ): Boolean {
        if (uri == null) return false

        // Only these six action paths trigger initialisation; every other path returns false
        // without navigating.
        when (ActionUriHelper.parseActionPath(uri)) {
            "dailycheck",
            "orderingsuccess",
            "simplifiedbusiness",
            "filmvideo",
            "longvideo",
            "myprofile" -> {

                // initH5 is called before the navigation is repeated, and the repeat carries the
                // original uri, bundle and request code and is marked with skipInterceptor(true).
                val tppH5DelegateX = TppH5DelegateX(MovieBaseApplication.getInstance())
                tppH5DelegateX.initH5()

                NavigatorProxy
                    .from(context)
                    .withUri(uri)
                    .withParams(bundle)
                    .skipInterceptor(true)
                    .toPage(requestCode)

                return true
            }
            else -> return false
        }
    }
}
