/*
 * Gathers the container's eleven jsapi plugin classes into one list. Each class is then passed to
 * WVPluginManager.d together with its simple name and true.
 */
package com.galvemex.android.h5container

import android.taobao.windvane.jsbridge.WVPluginManager
import com.galvemex.android.h5container.api.TMActionPlugin
import com.galvemex.android.h5container.api.TMBase
import com.galvemex.android.h5container.api.TMBridgeCheckPermissions
import com.galvemex.android.h5container.api.TMCalendarPlugin
import com.galvemex.android.h5container.api.TMImage
import com.galvemex.android.h5container.api.TMLastLocationPlugin
import com.galvemex.android.h5container.api.TMLocation
import com.galvemex.android.h5container.api.TMMotionPlugin
import com.galvemex.android.h5container.api.TMRefreshPlugin
import com.galvemex.android.h5container.api.TMSystemAPI
import com.galvemex.android.h5container.api.TMToast

/** Registers the container's own jsapi plugins, each under its class name. */
object CommonPluginRegister {
    @JvmStatic
    fun registerInner() {
        // Each class's simple name is used as its key, so renaming a plugin class changes the name
        // it is registered under. Every call to registerInner repeats the calls for all eleven
        // classes.
        listOf(
            TMActionPlugin::class.java, TMBase::class.java, TMBridgeCheckPermissions::class.java,
            TMCalendarPlugin::class.java, TMImage::class.java, TMLastLocationPlugin::class.java,
            TMLocation::class.java, TMMotionPlugin::class.java, TMRefreshPlugin::class.java,
            TMSystemAPI::class.java, TMToast::class.java
        ).forEach { WVPluginManager.d(it.simpleName, it, true) }
    }
}
