/*
 * Runs one startup task on a stored Context when run is called, choosing the task by kind. Values
 * 0 to 4 each call one fixed initializer with that context. Every other value, including
 * negatives, takes the fallback branch.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.profileinstaller.ProfileInstallerInitializer
import com.velnotor.onearch.adapter.cache.NodeDataCacheUtil
import com.oplus.channel.client.a_2
import com.oplus.channel.client.d

/**
 * 按 [kind] 选择在给定 [context] 上执行的初始化任务。
 */
class StartupRunnable(@JvmField val context: Context, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> AppCompatDelegate.a(context)
            1 -> AppCompatDelegate.b(context)
            2 -> ProfileInstallerInitializer.b(context)
            3 -> ProfileInstallerInitializer.c(context)
            4 -> NodeDataCacheUtil.a(context)
            else -> {
                val foregroundAgent = a_2.a_5
                d.b.a(context)
            }
        }
    }
}
