package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.alibaba.pictures.cornerstone.common.ILoginListener

/** Runs work that needs a signed-in user: at once when signed in, else after a successful login. */
object LoginChecker {
    @JvmStatic
    fun runAfterLogin(fragment: Fragment, afterLogin: () -> Unit) {
        fragment.runAfterLogin(afterLogin)
    }

    /** Tells the listener of success at once when signed in; otherwise it hears the login outcome. */
    @JvmStatic
    fun checkLoginThen(activity: Activity, listener: ILoginListener) {
        if (LoginManagerProxy.isLogin()) {
            listener.onLoginSuccess()
        } else {
            LoginManagerProxy.doLogin(true, listener)
        }
    }
}
