/*
 * Sets up CrashBandage from locally stored settings: loadConfig reads a JSON string from a private
 * preferences file, parses it into CrashBandage.Config and passes it to CrashBandage.init, while
 * reset only calls CrashBandage.install. Each method first offers the call to the ISurgeon held in
 * $surgeonFlag and stops there when InstrumentAPI.support accepts its key.
 */
package unnamed

import android.content.Context
import com.taobao.movie.android.crashbandage.CrashBandage
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object CrashBandageLoader {
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    fun loadConfig(context: Context) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, context))
            return
        }
        val sharedPreferences = context.getSharedPreferences(
            "cs_local_orange_kv_data",
            Context.MODE_PRIVATE
        )
        var configInstance: CrashBandage.Config? = null
        // Without the key, configJson is null and is still handed to the parser; if parsing
        // throws, init receives a null config.
        val configJson = sharedPreferences?.getString("Orange.config_crash_bandage_config", null)
        try {
            configInstance = JsonUtils2.parseObject(configJson, CrashBandage.Config::class.java)
        } catch (ignored: Exception) {
            // An unreadable config is passed on as null
        }
        CrashBandage.init(context, configInstance)
    }

    fun reset(context: Context) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, context))
            return
        }
        CrashBandage.install()
    }
}
