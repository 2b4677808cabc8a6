package com.alibaba.pictures.cornerstone.protocol

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.alibaba.pictures.cornerstone.common.IPayResultCallback

/**
 * The app's navigator: opens pages by url, uri or native action name, runs the registered
 * interceptors first, and starts payment.
 */
interface INavigator {

    /** Whose page an action name refers to. */
    enum class ActionBizType {
        TPP,
        DM,
        DM_INNER,
        DENGTA
    }

    /** Builds one page jump: from a context, to an action/url/uri, with params; toPage goes. */
    interface INavHandler {
        fun from(context: Context?): INavHandler
        fun withAction(action: String?, actionBizType: ActionBizType): INavHandler
        fun withUrl(url: String?): INavHandler
        fun withUri(uri: Uri?): INavHandler
        fun withParams(bundle: Bundle?): INavHandler
        fun addRequestCode(requestCode: Int): INavHandler
        fun skipInterceptor(skip: Boolean?): INavHandler
        fun disableAnimation(disable: Boolean): INavHandler
        fun toPage(pageRequestCode: Int? = null): Boolean
    }

    /** Gets the first look at a jump; returns true when it has handled it. */
    interface INavigatorInterceptor {
        fun shouldInterceptor(context: Context?, uri: Uri?, bundle: Bundle?, requestCode: Int?): Boolean
        fun handleInterceptor(context: Context?, uri: Uri?, bundle: Bundle?, requestCode: Int?): Boolean
    }

    fun from(context: Context?): INavHandler

    fun gotoPayForResult(context: Context?, pageName: String?, bundle: Bundle?, requestCode: Int?, callback: IPayResultCallback?)

    fun handleFlutterPage(context: Context?, pageName: String, bundle: Bundle?, requestCode: Int?): Boolean

    fun handleH5Url(context: Context?, url: String?, bundle: Bundle?, requestCode: Int?): Boolean

    fun handleInterceptor(context: Context?, uri: Uri?, bundle: Bundle?, requestCode: Int?): Boolean

    fun handleNativePageAction(
        context: Context?,
        uri: Uri?,
        action: String?,
        actionBizType: ActionBizType?,
        bundle: Bundle?,
        requestCode: Int?
    ): Boolean

    fun handleUri(context: Context, uri: Uri?): Boolean

    fun handleUri(context: Context, uri: Uri?, bundle: Bundle?): Boolean

    fun handleUri(context: Context, uri: Uri?, bundle: Bundle?, flags: Int): Boolean

    fun handleUrl(context: Context, url: String?): Boolean

    fun handleUrl(context: Context, url: String?, bundle: Bundle?): Boolean

    fun handleUrl(context: Context, url: String?, bundle: Bundle?, flags: Int): Boolean

    fun registerNavigatorInterceptor(type: Int, interceptor: INavigatorInterceptor?)

    fun unregisterNavigatorInterceptor(interceptor: INavigatorInterceptor?)
}
