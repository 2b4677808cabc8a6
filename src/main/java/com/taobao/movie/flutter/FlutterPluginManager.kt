/*
 * Keeps the app's Flutter plugins. registerPlugins fills the set, and attachToEngine adds each one
 * to a FlutterEngine. Once an attach has finished, later calls only log and return, so
 * registration has to happen before the first attach that should take effect.
 */
package com.taobao.movie.flutter

import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.flutter.plugin.MovieBasePlugin
import com.taobao.movie.flutter.plugin.flutter.PickColorFlutterPlugin
import com.taobao.movie.flutter.plugin.flutter.ShareFlutterPlugin
import com.taobao.movie.flutter.plugin.mtop.MtopPlugin
import com.taobao.movie.flutter.plugin.ut.UTPlugin
import io.flutter.embedding.engine.FlutterEngine
import java.util.concurrent.atomic.AtomicBoolean

object FlutterPluginManager {
    private val installed = AtomicBoolean(false)
    //所有本地插件
    private var plugins = mutableSetOf<MovieBasePlugin>()

    fun attachToEngine(flutterEngine: FlutterEngine) {
        if (installed.get()) {
            LogUtil.logError("GeneratedPluginRegistrant", "Flutter plugin already attached to Engine, return")
            return
        }

        // With an empty set the flag stays false, so a call made after registerPlugins can still
        // attach.
        if (plugins.isEmpty()) return
        for (basePlugin in plugins) {
            try {
                // A plugin that throws is skipped, and the remaining ones are still added.
                flutterEngine.plugins.add(basePlugin)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        installed.compareAndSet(false, true)
    }

    fun registerPlugins() {
        plugins.add(MtopPlugin())
        plugins.add(UTPlugin())
        plugins.add(PickColorFlutterPlugin())
        plugins.add(ShareFlutterPlugin())
    }
}
