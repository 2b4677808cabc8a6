package com.taobao.movie.flutter

import android.app.Application
import com.alibaba.aliflutter.api.ALiFlutter
import com.idlefish.flutterboost.FlutterBoost

/** Set by the first initFlutter call; the engine may still be starting. */
@Volatile
private var initialized = false

/** Set once the engine exists and its plugins are registered; cleared when it is destroyed. */
@Volatile
private var ready = false

/**
 * Starts the app's Flutter engine through ALiFlutter, once per process; later calls do nothing.
 * The app's own plugins (FlutterPluginManager) are attached as soon as the engine is created.
 * aotSharedLibraryName is the compiled Flutter library of an installed so group (the route
 * interceptor passes it after installing one); the engine here loads its library itself.
 */
@JvmOverloads
fun initFlutter(application: Application, aotSharedLibraryName: String? = null) {
    if (initialized) return
    initialized = true
    FlutterPluginManager.registerPlugins()
    val config = ALiFlutter.ConfigBuilder(application)
        .setLifecycleListener(object : ALiFlutter.IFlutterLifeCycleListener {
            override fun beforeCreateEngine() {
            }

            override fun onEngineCreated() {
                FlutterBoost.instance().engine()?.let { FlutterPluginManager.attachToEngine(it) }
            }

            override fun onPluginsRegistered() {
                ready = true
            }

            override fun onEngineDestroy() {
                ready = false
            }
        })
        .build()
    ALiFlutter.getInstance().initialize(config)
}

fun isInitialized(): Boolean = initialized

fun isReady(): Boolean = ready
