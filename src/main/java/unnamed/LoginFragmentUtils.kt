/*
 * Runs a callback at once when LoginManagerProxy.isLogin() is true; otherwise it starts doLogin
 * and runs the callback from onLoginSuccess. The Fragment form goes through its activity, so a
 * detached fragment gets no callback and no login.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

fun Fragment.runAfterLogin(afterLogin: () -> Unit) = activity?.runAfterLoginActivity(afterLogin)

fun Activity.runAfterLoginActivity(afterLogin: () -> Unit) {
    val loginManager = LoginManagerProxy

    if (loginManager.isLogin()) {
        afterLogin()
        return
    }

    loginManager.doLogin(true, object : LoginBindListener() {
        override fun onLoginSuccess() {
            // The activity may have finished while login was pending, so the callback is dropped
            // rather than run against it.
            if (UiUtils.isActivityAlive(this@runAfterLoginActivity)) {
                afterLogin()
            }
        }
    })

}

/** The two functions above under the object name that their callers use. */
object LoginFragmentUtils {
    @JvmStatic
    fun runAfterLogin(fragment: Fragment, afterLogin: () -> Unit) {
        fragment.runAfterLogin(afterLogin)
    }

    @JvmStatic
    fun runAfterLogin(activity: Activity, afterLogin: () -> Unit) {
        activity.runAfterLoginActivity(afterLogin)
    }

    @JvmStatic
    fun runAfterLoginActivity(activity: Activity, afterLogin: () -> Unit) {
        activity.runAfterLoginActivity(afterLogin)
    }
}
