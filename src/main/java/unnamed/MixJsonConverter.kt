/*
 * Implements IJSONConverter by trying FastJsonConverter first and GsonConverter second: parsing
 * falls back when fastjson yields null, and serializing falls back when fastjson throws. The same
 * object is reachable as instance for Java callers; each method defers to an installed hook
 * supporting its id.
 */
package unnamed

import com.alibaba.pictures.dolores.convert.FastJsonConverter
import com.alibaba.pictures.dolores.convert.IJSONConverter
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import java.lang.reflect.Type

object MixJsonConverter : IJSONConverter {
    /** This object, for callers that read MixJsonConverter.instance. */
    @JvmField
    val instance: MixJsonConverter = this

    override fun <T> parseJson(s: String?, typeOfT: Type?): T? {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, s, typeOfT)) as T
        }
        // A null text or type returns null without parsing; an empty string is still handed to the
        // parsers.
        if (null == s || null == typeOfT) return null
        // Only a null result triggers the Gson retry; an exception thrown here is not caught and
        // reaches the caller.
        var result: T? = FastJsonConverter.parseJson(s, typeOfT)
        // Any null result from FastJsonConverter is retried with GsonConverter.
        if (result == null) {
            result = GsonConverter.parseJson(s, typeOfT)
        }
        return result
    }

    override fun <T> parseJson(bs: ByteArray?, typeOfT: Type?): T? {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, bs, typeOfT)) as T
        }
        if (null == bs || null == typeOfT) return null
        // Same order as the string overload: fastjson first, then Gson only on a null result.
        var result: T? = FastJsonConverter.parseJson(bs, typeOfT)
        if (result == null) {
            result = GsonConverter.parseJson(bs, typeOfT)
        }
        return result
    }

    override fun toJsonString(`object`: Any?): String {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, `object`)) as String
        }
        try {
            // A fastjson exception is logged and Gson is tried next; if both throw, the empty
            // string is returned rather than null.
            return FastJsonConverter.toJsonString(`object`)
        } catch (e: Exception) {
            DoloresLogger.error("MixJsonConverter", e.message)
        }
        try {
            return GsonConverter.toJsonString(`object`)
        } catch (e: Exception) {
            DoloresLogger.error("MixJsonConverter", e.message)
        }
        return ""
    }

    override fun <T> parseJsonArray(json: String?, clazz: Class<T>): ArrayList<T>? {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, json, clazz)) as ArrayList<T>?
        }
        // Unlike parseJson, an empty string also returns null here before any parser runs.
        if (null == json || json.isEmpty()) return null
        var result = FastJsonConverter.parseJsonArray(json, clazz)
        if (result == null) {
            result = GsonConverter.parseJsonArray(json, clazz)
        }
        return result
    }

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null
}
