/*
 * Shows the support action bar and clears the fullscreen flag on whatever AppCompat activity lies
 * behind a context, found by unwrapping theme wrappers.
 */
package unnamed

import android.content.Context
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper

fun Context.showActionBar() {
    val activity = this.findAppCompatActivity() ?: return
    val supportActionBar = activity.supportActionBar
    if (supportActionBar != null) {
        supportActionBar.show()
    }
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

fun Context.findAppCompatActivity(): AppCompatActivity? {
    if (this is AppCompatActivity) {
        return this
    } else {
        // Only the appcompat theme wrapper is unwrapped, recursively; any other context type ends
        // the search with null.
        return if (this is ContextThemeWrapper) baseContext.findAppCompatActivity() else null
    }
}
