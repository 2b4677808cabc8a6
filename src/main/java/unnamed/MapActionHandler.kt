/*
 * Routes map actions: the three map action names start installing the tppAmapSo group and return
 * true. Any other action returns false and does nothing.
 */
@file:JvmName("MapActionHandler")

package unnamed

import android.content.Context
import android.content.Intent
import com.taobao.movie.android.solid.SolidManager

fun handleMapAction(context: Context, intent: Intent, action: String, onActionCompleted: (() -> Unit)?): Boolean {
    when (action) {
        "cinemalistamap", "filmfestival", "map" -> {
            SolidManager.instance.installSoGroup(context, "tppAmapSo", MapSoLoadCallback(onActionCompleted))
            return true
        }
        else -> return false
    }
}
