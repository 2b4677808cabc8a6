/*
 * Forwards page navigation, URL and URI handling, pay-for-result launches and interceptor
 * registration for the INavigator interface through one process-wide object. It follows the same
 * hook-or-forward pattern as MemoryKVProxy. Each method checks whether InstrumentAPI lets the
 * $surgeonFlag hook take its id string, passing this object and then the arguments in declaration
 * order; otherwise it calls the same method on getService(). No service is installed here, so the
 * target of getService() comes from a setService call made elsewhere. The ids run from "1" to "14"
 * and reuse strings that MemoryKVProxy also uses, so each id only selects a method within this
 * object's own hook.
 */
package com.alibaba.pictures.cornerstone.proxy

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.alibaba.pictures.cornerstone.common.IPayResultCallback
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.Transient

object NavigatorProxy : BaseServiceProxy<INavigator>(), INavigator {
    // When InstrumentAPI supports a method's id for this hook, the call goes to surgeon$dispatch instead of the service
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override fun from(context: Context?): INavigator.INavHandler {
        if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
            // INavHandler here is non-nullable, so a null returned by the hook throws at this cast
            // instead of reaching the caller.
            return `$surgeonFlag`!!.`surgeon$dispatch`("7", *arrayOf<Any?>(this, context)) as INavigator.INavHandler
        }

        return getService().from(context)
    }

    override fun gotoPayForResult(
        context: Context?,
        pageName: String?,
        bundle: Bundle?,
        requestCode: Int?,
        callback: IPayResultCallback?
    ) {
        if (InstrumentAPI.support(`$surgeonFlag`, "9")) {
            // requestCode is a nullable Int, so it goes into the array boxed or as null. The
            // callback is passed on as is, and nothing in this method invokes it.
            `$surgeonFlag`!!.`surgeon$dispatch`("9", *arrayOf<Any?>(this, context, pageName, bundle, requestCode, callback))
            return
        }

        getService().gotoPayForResult(context, pageName, bundle, requestCode, callback)
    }

    override fun handleFlutterPage(
        context: Context?,
        pageName: String,
        bundle: Bundle?,
        requestCode: Int?
    ): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "13")) {
            // pageName is non-null in this signature, so the hook can rely on index 2 holding a
            // String.
            return `$surgeonFlag`!!.`surgeon$dispatch`("13", *arrayOf<Any?>(this, context, pageName, bundle, requestCode)) as Boolean
        }

        return getService().handleFlutterPage(context, pageName, bundle, requestCode)
    }

    override fun handleH5Url(
        context: Context?,
        url: String?,
        bundle: Bundle?,
        requestCode: Int?
    ): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "12")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("12", *arrayOf<Any?>(this, context, url, bundle, requestCode)) as Boolean
        }

        return getService().handleH5Url(context, url, bundle, requestCode)
    }

    override fun handleInterceptor(
        context: Context?,
        uri: Uri?,
        bundle: Bundle?,
        requestCode: Int?
    ): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "8")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("8", *arrayOf<Any?>(this, context, uri, bundle, requestCode)) as Boolean
        }

        return getService().handleInterceptor(context, uri, bundle, requestCode)
    }

    override fun handleNativePageAction(
        context: Context?,
        uri: Uri?,
        action: String?,
        actionBizType: INavigator.ActionBizType?,
        bundle: Bundle?,
        requestCode: Int?
    ): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "14")) {
            // The array has seven elements: this, then all six parameters. A hook for "14"
            // therefore reads action at index 3, actionBizType at index 4 and requestCode at index
            // 6.
            return `$surgeonFlag`!!.`surgeon$dispatch`("14", *arrayOf<Any?>(this, context, uri, action, actionBizType, bundle, requestCode)) as Boolean
        }

        return getService().handleNativePageAction(
            context,
            uri,
            action,
            actionBizType,
            bundle,
            requestCode
        )
    }

    override fun handleUri(context: Context, uri: Uri?, bundle: Bundle?): Boolean {
        // The three handleUri overloads have separate ids: "6" for context and uri, "4" with
        // bundle, and "5" with flags. A hook can intercept one arity while the others still reach
        // the overload of the same shape on the service.
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("4", *arrayOf<Any?>(this, context, uri, bundle)) as Boolean
        }

        return getService().handleUri(context, uri, bundle)
    }

    override fun handleUrl(context: Context, url: String?, bundle: Bundle?): Boolean {
        // handleUrl follows the same scheme: "3" for context and url, "1" with bundle, and "2"
        // with flags.
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", *arrayOf<Any?>(this, context, url, bundle)) as Boolean
        }

        return getService().handleUrl(context, url, bundle)
    }

    override fun registerNavigatorInterceptor(type: Int, interceptor: INavigator.INavigatorInterceptor?) {
        // type is a primitive Int boxed into the array. Registration and unregistration have
        // separate ids, so a hook on "10" alone still lets unregisterNavigatorInterceptor reach
        // the service.
        if (InstrumentAPI.support(`$surgeonFlag`, "10")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("10", *arrayOf<Any?>(this, type, interceptor))
            return
        }

        getService().registerNavigatorInterceptor(type, interceptor)
    }

    override fun unregisterNavigatorInterceptor(interceptor: INavigator.INavigatorInterceptor?) {
        // If the hook takes "11", the service never sees this unregistration, so an interceptor
        // registered through the service stays registered there.
        if (InstrumentAPI.support(`$surgeonFlag`, "11")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("11", *arrayOf<Any?>(this, interceptor))
            return
        }

        getService().unregisterNavigatorInterceptor(interceptor)
    }

    override fun handleUri(context: Context, uri: Uri?, bundle: Bundle?, flags: Int): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            // flags sits at index 4 of the array, after this, context, uri and bundle, and bundle
            // may be null.
            return `$surgeonFlag`!!.`surgeon$dispatch`("5", *arrayOf<Any?>(this, context, uri, bundle, flags)) as Boolean
        }

        return getService().handleUri(context, uri, bundle, flags)
    }

    override fun handleUrl(context: Context, url: String?, bundle: Bundle?, flags: Int): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("2", *arrayOf<Any?>(this, context, url, bundle, flags)) as Boolean
        }

        return getService().handleUrl(context, url, bundle, flags)
    }

    override fun handleUri(context: Context, uri: Uri?): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("6", *arrayOf<Any?>(this, context, uri)) as Boolean
        }

        return getService().handleUri(context, uri)
    }

    override fun handleUrl(context: Context, url: String?): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("3", *arrayOf<Any?>(this, context, url)) as Boolean
        }

        return getService().handleUrl(context, url)
    }


}
