package unnamed

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.MovieApplication
import com.taobao.movie.android.app.home.launch.TppDelegateXRegister

object AppInitializer {
    /**
     * Registers one delegate per DelegateRuntime field, each built from the same app; a second call
     * replaces every instance.
     */
    @JvmStatic
    fun initGlobalComponents(app: MovieApplication) {
        // When a handler for "1" is active, none of the fields below are set.
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(app))
            return
        }
        // The launcher's delegates live in DelegateRuntime; TppDelegateXRegister builds them all.
        TppDelegateXRegister.register(app)
    }

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null
}
