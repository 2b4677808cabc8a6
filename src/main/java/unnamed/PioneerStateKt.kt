/*
 * Reads the pioneer switch from the app config provider, throwing NullPointerException when the
 * proxy returns no provider.
 */
package unnamed

import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy

fun isPioneerOpen(proxy: AppInfoProxy): Boolean {
    val appConfigProvider = proxy.getAppConfigProvider()
    return appConfigProvider!!.getIsPioneerOpen()
}
