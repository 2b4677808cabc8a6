/*
 * Intercepts navigation to a fixed set of pages while the H5 container is uninitialised,
 * initialises it, and then re-issues the same navigation. The navigator asks shouldInterceptor
 * first. That method checks only the context, the uri and TppH5DelegateX.isUninitialized.
 * handleInterceptor then filters by page name, runs initH5 and navigates again with interception
 * skipped.
 */
package com.taobao.movie.android.app.home.launch

import android.content.Context
import android.net.Uri
import android.os.Bundle
import unnamed.ActionUriHelper
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.MovieBaseApplication

class H5InitInterceptor : INavigator.INavigatorInterceptor {

    override fun shouldInterceptor(context: Context?, uri: Uri?, bundle: Bundle?, num: Int?): Boolean {
        val iSurgeon = `$surgeonFlag`
        // If the hook reports support for id "1", the whole call goes to it with this and every
        // argument, and its result is cast to Boolean.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return iSurgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, context, uri, bundle, num)) as Boolean
        }
        // A null context, a null uri or an empty uri string never intercepts; otherwise
        // TppH5DelegateX.isUninitialized decides.
        return if (context != null && uri != null && uri.toString().isNotEmpty()) {
            TppH5DelegateX.isUninitialized
        } else {
            false
        }
    }

    override fun handleInterceptor(context: Context?, uri: Uri?, bundle: Bundle?, num: Int?): Boolean {
        val iSurgeon = `$surgeonFlag`
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return iSurgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, context, uri, bundle, num)) as Boolean
        }
        if (uri == null) {
            return false
        }
        val pageName = ActionUriHelper.parseActionPath(uri)
        // Only these pages need the H5 container initialised before navigating
        if (pageName == null || !(pageName == "dailycheck" || pageName == "orderingsuccess" || pageName == "simplifiedbusiness" || pageName == "filmvideo" || pageName == "longvideo" || pageName == "myprofile")) {
            return false
        }
        TppH5DelegateX(MovieBaseApplication.getInstance()).initH5()
        // skipInterceptor(true) flags the re-issued navigation to skip interceptors, this one
        // included. Returning true then reports the original request as handled.
        NavigatorProxy.from(context).withUri(uri).withParams(bundle).skipInterceptor(true).toPage(num)
        return true
    }

    companion object {
        // Hot-patch dispatch hook
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
