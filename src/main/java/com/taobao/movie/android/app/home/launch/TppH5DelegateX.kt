/*
 * Initializes the H5 container at most once per process and installs the handler that routes its
 * URLs through NavigatorProxy. initState is shared across all instances: 0 means not started, 1
 * means running or failed, and 2 means done. compareAndSet(0, 1) lets only the first initH5 call
 * run the setup. If a step throws, the state stays at 1, so neither a later initH5 nor lateInit
 * retries, and isH5InitPending stays true. installLateInitHandler lets the container start this
 * setup itself when nothing has run it yet, and registered listeners hear about a successful
 * finish.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import android.content.Context
import android.net.Uri
import android.taobao.windvane.config.WVConfigManager
import android.taobao.windvane.webview.IWVWebView
import com.taobao.login4android.Login
import com.taobao.movie.android.app.home.MovieBaseApplication
import com.taobao.movie.android.common.h5common.H52TargetInterceptor
import com.taobao.movie.android.common.h5windvane.MovieH5EventListener
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.PageRouter
import com.galvemex.android.h5container.GalveMexH5Container
import com.galvemex.android.h5container.config.ConfigUpdater
import java.util.concurrent.atomic.AtomicInteger
import me.ele.altriax.launcher.biz.bridge.delegate.TppH5Delegate
import unnamed.AppTracker
import unnamed.ExternalUrlHandler
import unnamed.H5Initializer
import unnamed.Logger4
import unnamed.NavigatorProxy
import unnamed.TppBridgeRegistry
import unnamed.UrlChecker
import unnamed.UrlHelper

class TppH5DelegateX(applicationX: Application) : TppH5Delegate, AppTracker(applicationX) {
    private val application2: Application = applicationX

    override fun initH5() {
        // Runs on every call, including calls that skip setup.
        reportEvent("TppH5DelegateX")

        // Example: two threads call at once; only one moves 0 to 1 and runs the block. The other
        // goes straight to release().
        if (initState.compareAndSet(0, 1)) {
            NavigatorProxy.registerNavigatorInterceptor(
                1,
                H52TargetInterceptor()
            )

            try {
                H5Initializer.init(application2)
                TppBridgeRegistry.registerPlugins()
                GalveMexH5Container.addEventListener(MovieH5EventListener())
                // Every path in handleUrl returns true, so the container never handles these URLs
                // itself.
                GalveMexH5Container.urlHandler = (object : GalveMexH5Container.NavHandler {
                    override fun handleUrl(
                        context: Context,
                        url: String,
                        flag: Boolean,
                        webview: IWVWebView?
                    ): Boolean {
                        // The order-page check runs first and ends handling when it claims the
                        // URL.
                        if (ConfigUpdater.handleCheckOpenOrderPage(webview?.url, url)) return true

                        // The keep-origin parameter is added before the type check, so both the
                        // check and navigation use the changed URL.
                        val resultUrl = PageRouter.addKeepOriginParam(url)
                        // URLs of type 7 are only opened when UrlHelper allows them
                        return if (MovieNavigator.getUrlType(resultUrl) == 7) {
                            if (UrlHelper.isUrlInWhiteList(resultUrl)) {
                                NavigatorProxy.from(context)
                                    .withUrl(resultUrl)
                                    .toPage(0)
                                true
                            } else {
                                // A type-7 URL outside the list still returns true, so it counts
                                // as handled even though nothing is opened.
                                true
                            }
                        } else {
                            NavigatorProxy.from(context)
                                .withUrl(resultUrl)
                                .toPage(0)
                            true
                        }
                    }

                    // Checks run in a fixed order: alipayhk URLs, the order page, login gating,
                    // then the navigator interceptor. The first check that applies decides the
                    // result.
                    override fun shouldOverrideUrlLoading(
                        context: Context,
                        url: String,
                        webView: IWVWebView
                    ): Boolean {
                        if (url.contains("alipayhk")) {
                            MovieNavigator.openUrl(url)
                            return true
                        }
                        if (ConfigUpdater.handleCheckOpenOrderPage(webView.url, url)) return true
                        // ExternalUrlHandler's result is returned only when the URL needs login
                        // and there is no valid session.
                        if (UrlChecker.needsLogin(url) && !Login.checkSessionValid()) {
                            return ExternalUrlHandler.handle(context, url, webView)
                        }
                        // If parsing or the interceptor throws, the exception is dropped and
                        // control reaches return false below.
                        try {
                            val uri = Uri.parse(url)
                            return NavigatorProxy.handleInterceptor(context, uri, null, 0)
                        } catch (e: Exception) {

                        }
                        return false
                    }
                })
                WVConfigManager.j()
                    .p(WVConfigManager.WVConfigUpdateFromType.WVConfigUpdateFromTypeLaunch)
                // State 2 is set only after every step succeeds, and listeners are told only after
                // that.
                initState.set(2)
                listeners.forEach { it.onH5InitFinish() }
            } catch (e: Exception) {
                // Only logged, so initState stays at 1 and listeners are never called.
                Logger4.error("WVConfigManager", e)
            }
        }

        release()
    }

    companion object {
        /**
         * Created on first access; listeners and getH5InitFinishListeners return this same list.
         */
        private val h5InitFinishListener: MutableList<TppH5DelegateX.H5InitFinishListener> by lazy {
            mutableListOf<TppH5DelegateX.H5InitFinishListener>()
        }

        val listeners: List<TppH5DelegateX.H5InitFinishListener>
            get() {
                return h5InitFinishListener
            }

        /**
         * The backing list itself, for callers that add or remove a listener.
         */
        fun getH5InitFinishListeners(): MutableList<TppH5DelegateX.H5InitFinishListener> {
            return h5InitFinishListener
        }

        /**
         * True until an initH5 has finished every step (state 2).
         */
        fun isH5InitPending(): Boolean {
            return initState.get() != 2
        }

        /**
         * Each call installs a new handler object on the container and replaces any earlier one.
         */
        fun installLateInitHandler() {
            val handler: GalveMexH5Container.LateInitHandler? = null
            if (handler != null) return
            GalveMexH5Container.lateInitHandler = (object : GalveMexH5Container.LateInitHandler {
                override fun lateInit() {
                    // Works only while the state is 0. The new instance shares the companion's
                    // initState, so setup still runs at most once.
                    if (!isUninitialized) return
                    TppH5DelegateX(MovieBaseApplication.getInstance()).initH5()
                }
            })
        }

        val isUninitialized: Boolean
            get() {
                return initState.get() == 0
            }

        /**
         * Exposed as a plain field to Java callers; holds the 0/1/2 state for all instances.
         */
        @JvmField
        var initState: AtomicInteger = AtomicInteger(0)
    }


    interface H5InitFinishListener {
        fun onH5InitFinish()
    }
}
