/*
 * Forwards every navigation call to the INavigator held by ServiceProxy, so callers can use one
 * fixed object whether or not an implementation is present. When service is null, each boolean
 * handler returns false, the register, unregister and payment calls do nothing, and from() returns
 * a PageNavHandler built with a null argument. Each call reads service at the moment it runs.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.alibaba.pictures.cornerstone.common.IPayResultCallback
import com.alibaba.pictures.cornerstone.protocol.INavigator

object NavigatorProxy : ServiceProxy<INavigator>(), INavigator {
    /** This object, for callers that read NavigatorProxy.instance. */
    @JvmField
    val instance: NavigatorProxy = this


    override fun from(context: Context?): INavigator.INavHandler {
        // Unlike the other methods this always yields a handler: with no service it falls back to
        // a PageNavHandler built with null.
        return service?.from(context) ?: PageNavHandler(null)
    }

    override fun gotoPayForResult(
        context: Context?,
        url: String?,
        bundle: Bundle?,
        requestCode: Int?,
        callback: IPayResultCallback?
    ) {
        // Without a service the payment page is not opened and this proxy never invokes the
        // callback.
        service?.gotoPayForResult(context, url, bundle, requestCode, callback)
    }

    override fun handleFlutterPage(context: Context?, pageName: String, bundle: Bundle?, requestCode: Int?): Boolean {
        // False reports the Flutter page as not handled when no service exists.
        return service?.handleFlutterPage(context, pageName, bundle, requestCode) ?: false
    }

    override fun handleH5Url(context: Context?, s: String?, bundle: Bundle?, requestCode: Int?): Boolean {
        return service?.handleH5Url(context, s, bundle, requestCode) ?: false
    }

    override fun handleInterceptor(context: Context?, uri: Uri?, bundle: Bundle?, requestCode: Int?): Boolean {
        return service?.handleInterceptor(context, uri, bundle, requestCode) ?: false
    }

    override fun handleNativePageAction(
        context: Context?,
        uri: Uri?,
        s: String?,
        actionBizType: INavigator.ActionBizType?,
        bundle: Bundle?,
        requestCode: Int?
    ): Boolean {
        return service?.handleNativePageAction(context, uri, s, actionBizType, bundle, requestCode) ?: false
    }

    override fun handleUri(context: Context, uri: Uri?, bundle: Bundle?): Boolean {
        return service?.handleUri(context, uri, bundle) ?: false
    }

    override fun handleUrl(context: Context, s: String?, bundle: Bundle?): Boolean {
        return service?.handleUrl(context, s, bundle) ?: false
    }

    override fun registerNavigatorInterceptor(priority: Int, navigatorInterceptor: INavigator.INavigatorInterceptor?) {
        // With no service the interceptor is dropped; this proxy keeps no copy of it.
        service?.registerNavigatorInterceptor(priority, navigatorInterceptor)
    }

    override fun unregisterNavigatorInterceptor(navigatorInterceptor: INavigator.INavigatorInterceptor?) {
        service?.unregisterNavigatorInterceptor(navigatorInterceptor)
    }

    /**
     * The overloads differ only in passing a request code; each forwards to the matching service
     * overload.
     */
    override fun handleUri(context: Context, uri: Uri?, bundle: Bundle?, i: Int): Boolean {
        return service?.handleUri(context, uri, bundle, i) ?: false
    }

    override fun handleUrl(context: Context, s: String?, bundle: Bundle?, requestCode: Int): Boolean {
        return service?.handleUrl(context, s, bundle, requestCode) ?: false
    }

    override fun handleUri(context: Context, uri: Uri?): Boolean {
        return service?.handleUri(context, uri) ?: false
    }

    override fun handleUrl(context: Context, s: String?): Boolean {
        return service?.handleUrl(context, s) ?: false
    }
}
