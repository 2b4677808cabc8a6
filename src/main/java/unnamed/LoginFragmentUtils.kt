package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Detached fragments (null activity) do nothing.
 */
fun Fragment.runAfterLogin(afterLogin: () -> Unit) = activity?.runAfterLoginActivity(afterLogin)

fun Activity.runAfterLoginActivity(afterLogin: () -> Unit) {
    val loginManager = LoginManagerProxy

    if (loginManager.isLogin()) {
        afterLogin()
        return
    }

    loginManager.doLogin(true, object : LoginBindListener() {
        override fun onLoginSuccess() {
            // If the activity died during login, afterLogin is silently dropped.
            if (UiUtils.isActivityAlive(this@runAfterLoginActivity)) {
                afterLogin()
            }
        }
    })

}
