/*
 * Wires the app's delegate implementations into the launcher's DelegateRuntime. register builds
 * one delegate for each DelegateRuntime slot, each wrapping the same MovieApplication, and assigns
 * it to that slot.
 */
package com.taobao.movie.android.app.home.launch

import com.taobao.movie.android.app.home.MovieApplication
import me.ele.altriax.launcher.biz.bridge.DelegateRuntime

object TppDelegateXRegister {

    @JvmStatic
    fun register(application: MovieApplication) {
        DelegateRuntime.abTestDelegate = TppABTestDelegateX(application)
        DelegateRuntime.accsDelegate = TppAccsDelegateX(application)
        DelegateRuntime.accsPreDelegate = TppAccsPreDelegateX(application)
        DelegateRuntime.agooDelegate = TppAgooDelegateX(application)
        DelegateRuntime.aliFlutterDelegate = TppAliFlutterDelegateX(application)
        DelegateRuntime.apmDelegate = TppApmDelegateX(application)
        DelegateRuntime.dataBoardDelegate = TppDataBoardDelegateX(application)
        // The location slot takes LocationDelegateImpl, the one delegate here whose name does not
        // follow the Tpp...DelegateX pattern.
        DelegateRuntime.locationDelegate = LocationDelegateImpl(application)
        DelegateRuntime.loginSdkDelegate = TppLoginSdkDelegateX(application)
        DelegateRuntime.mtopMonitorDelegate = TppMtopMonitorDelegateX(application)
        DelegateRuntime.mtopSdkDelegate = TppMtopSdkDelegateX(application)
        DelegateRuntime.orangeDelegate = TppOrangeDelegateX(application)
        DelegateRuntime.orangePreDelegate = TppOrangePreDelegateX(application)
        DelegateRuntime.patchDelegate = TppPatchDelegateX(application)
        DelegateRuntime.securityDelegate = TppSecurityDelegateX(application)
        DelegateRuntime.mFrontDelegate = TppMFrontDelegateX(application)
        DelegateRuntime.videoCacheDelegate = TppVideoCacheDelegateX(application)

        DelegateRuntime.gaiaxDelegate = TppGaiaxDelegateX(application)

        // TppAsyncDelegateX, TppAusDelegateX and TppCrashReporterDelegateX fill asyncDelegate,
        // ausDelegate and crashReporterDelegate, with entry points initAsync, initAus and
        // initCrashReporter. TppDataBoardDelegateX, stored earlier in dataBoardDelegate, has
        // initDataBoard as its entry point.
        DelegateRuntime.asyncDelegate = TppAsyncDelegateX(application)
        DelegateRuntime.idleDelegate = TppIdleDelegateX(application)
        DelegateRuntime.ausDelegate = TppAusDelegateX(application)
        DelegateRuntime.crashReporterDelegate = TppCrashReporterDelegateX(application)
        DelegateRuntime.solidDelegate = TppSolidDelegateX(application)
        DelegateRuntime.utDelegate = TppUtDelegateX(application)
    }

}
