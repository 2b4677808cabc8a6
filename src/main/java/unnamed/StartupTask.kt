/*
 * Runnable that performs one startup step, chosen by taskType, when run. Types 0 and 1 call
 * AppCompatDelegate, types 2 and 3 call ProfileInstallerInitializer, and type 4 deletes
 * NodeDataCacheUtil cache files. Any other value initialises LogWriter with the context.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.profileinstaller.ProfileInstallerInitializer
import com.velnotor.onearch.adapter.cache.NodeDataCacheUtil

class StartupTask(
    val context: Context,
    val taskType: Int
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                AppCompatDelegate.a(context)
            }
            1 -> {
                AppCompatDelegate.b(context)
            }
            2 -> {
                ProfileInstallerInitializer.b(context)
            }
            3 -> {
                ProfileInstallerInitializer.c(context)
            }
            4 -> {
                NodeDataCacheUtil.deleteCacheFiles(context)
            }
            else -> {
                LogWriter.init(context)
            }
        }
    }
}
