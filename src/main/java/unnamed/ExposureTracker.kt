/*
 * Collects an exposure tracking event through chained setters and sends it as a UT custom hit.
 * setEventName, setEventPage, addProperty and addProperties each store into this instance and
 * return it, so calls can be chained before send2. send2 reads the stored values, requires a
 * non-empty event name, and passes the page and properties only when they are present. Every
 * method first consults the shared static surgeon hook; when the hook supports that method's id,
 * the call goes to the hook and the method's own body does not run.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.ut.mini.UTAnalytics
import com.ut.mini.UTHitBuilders

/**
 * 曝光事件
 */
class ExposureTracker {
    private var eventPage: String? = null
    private var eventName: String? = null
    /**
     * Created lazily by addProperty or addProperties. If neither is called it stays null, and
     * send2 then sets no properties on the builder.
     */
    private var properties: MutableMap<String, String>? = null

    fun send2() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this))
            return
        }

        // A null or empty name only logs a message and sends nothing, so setEventName must be
        // called before send2.
        if (TextUtils.isEmpty(eventName)) {
            UtLogger.log("曝光埋点无效，eventName == null")
            return
        }

        val builder = UTHitBuilders.UTCustomHitBuilder(eventName)
        if (!TextUtils.isEmpty(eventPage)) {
            builder.setEventPage(eventPage)
        }
        val properties = this.properties
        if (properties != null) {
            builder.setProperties(properties)
        }
        UTAnalytics.getInstance().getDefaultTracker()
            .send(builder.build())
    }

    /**
     * 设置eventKey, 必须设置
     *
     * @param eventName eventKey
     * @return ExposureTracker
     */
    fun setEventName(eventName: String?): ExposureTracker {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, eventName)) as ExposureTracker
        }

        this.eventName = eventName
        return this
    }

    /**
     * 设置eventPage
     *
     * @param eventPage 页面名
     * @return ExposureTracker
     */
    fun setEventPage(eventPage: String?): ExposureTracker {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, eventPage)) as ExposureTracker
        }

        this.eventPage = eventPage
        return this
    }

    /**
     * 添加一个参数
     *
     * @param key   参数名
     * @param value 参数值
     * @return ExposureTracker
     */
    fun addProperty(key: String?, value: String?): ExposureTracker {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            return surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, key, value)) as ExposureTracker
        }

        // A pair with a null key or null value is dropped silently, and the tracker is still
        // returned for chaining. A repeated key replaces the earlier value.
        if (key != null && value != null) {
            if (properties == null) {
                properties = HashMap()
            }
            properties?.put(key, value)
        }
        return this
    }

    /**
     * 添加参数
     *
     * @return ExposureTracker
     */
    fun addProperties(map: Map<String, String>?): ExposureTracker {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            return surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, map)) as ExposureTracker
        }

        // Unlike addProperty, this creates the map even when the argument is null, so send2 then
        // passes an empty property map. putAll overwrites keys that already exist.
        if (properties == null) {
            properties = HashMap<String, String>()
        }
        if (map != null) {
            properties!!.putAll(map)
        }
        return this
    }

    companion object {
        // Surgeon instrumentation hook
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
