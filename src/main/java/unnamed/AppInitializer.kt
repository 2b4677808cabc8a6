package unnamed

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.MovieApplication
import com.taobao.movie.android.app.home.launch.LocationDelegateImpl

object AppInitializer {
    /**
     * Registers one delegate per BridgeRegistry field, each built from the same app; a second call
     * replaces every instance.
     */
    @JvmStatic
    fun initGlobalComponents(app: MovieApplication) {
        // When a handler for "1" is active, none of the fields below are set.
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(app))
            return
        }
        BridgeRegistry.sABTestInitializer = TppABTestInitializer(app)
        BridgeRegistry.networkInitializer = TppNetworkInitializer(app)
        BridgeRegistry.loginInitializer = TppLoginInitializer(app)
        BridgeRegistry.agooDelegate = AgooDelegateImpl(app)
        BridgeRegistry.launchInitializer = TppLaunchInitializer(app)
        BridgeRegistry.apmDelegate = ApmDelegateInitializer(app)
        BridgeRegistry.dataBoard = DataBoardInitializer(app)
        BridgeRegistry.locationDelegate = LocationDelegateImpl(app)
        BridgeRegistry.loginSdkDelegate = MovieLoginSdkDelegate(app)
        BridgeRegistry.pushInitializer = TppPushInitializer(app)
        BridgeRegistry.mtopDelegate = MtopInitDelegate(app)
        BridgeRegistry.orangeInitializer = TppOrangeInitializer(app)
        // The orange pre-initializer and the orange initializer go into separate fields.
        BridgeRegistry.orangePreInitializer = TppOrangePreInitializer(app)
        BridgeRegistry.monitorInitializer = TppMonitorInitializer(app)
        BridgeRegistry.securityDelegate = SecurityDelegateInitializer(app)
        BridgeRegistry.preferenceWarmup = PreferenceWarmupDelegate(app)
        BridgeRegistry.videoCacheDelegate = VideoCacheDelegate(app)
        BridgeRegistry.gaiaXInitDelegate = GaiaXInitDelegate(app)
        BridgeRegistry.imageCdnInitializer = ImageCdnInitializer(app)
        BridgeRegistry.h5IdleInitializer = H5IdleInitializer(app)
        BridgeRegistry.ausInitializer = TppAusInitializer(app)
        BridgeRegistry.crashInitializer = TppCrashInitializer(app)
        BridgeRegistry.solidInitializer = TppSolidInitializer(app)
        BridgeRegistry.utInitializer = TppUtInitializer(app)
    }

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null
}
