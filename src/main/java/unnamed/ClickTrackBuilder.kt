/*
 * Collects a click-tracking record through setters and sends it with DogCat in a single send call.
 * The record holds an event id, spm, an auto-expose flag, a target view and string params. Fields
 * only take effect at send time, and several alias methods forward to setEventId, addParam and
 * send. Each method first offers the call to the `$surgeonFlag` hook through InstrumentAPI.support
 * and runs its own body only when that declines.
 */
package unnamed

import android.view.View
import com.alibaba.pictures.ut.ClickCat
import com.alibaba.pictures.ut.DogCat
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

/**
 * @description 构建并发送点击埋点数据
 */
class ClickTrackBuilder constructor() {
    private var targetView: View? = null
    var eventId: String? = null
        /**
         * The property setters are renamed on the JVM so they do not clash with the explicit
         * setEventId, setSpm, setAutoExpose and setView methods, which have the same signatures.
         */
        @JvmName("assignEventId") set
    var spm: String? = null
        @JvmName("assignSpm") set
    var autoExpose = false
        @JvmName("assignAutoExpose") set
    /**
     * A second route to targetView: reading or assigning it touches the same field that setView
     * writes and send reads.
     */
    var view: View?
        get() = targetView
        @JvmName("assignView") set(value) { targetView = value }
    private var params: MutableMap<String, String> = mutableMapOf()
    fun setView(view: View?) {
        val flag = "2"
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, flag)) {
            surgeon!!.`surgeon$dispatch`("2", this, view)
        } else {
            targetView = view
        }
    }

    fun setSpm(spm: String?) {
        val flag = "6"
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, flag)) {
            surgeon!!.`surgeon$dispatch`("6", this, spm)
        } else {
            this.spm = spm
        }
    }

    fun setAutoExpose(autoExpose: Boolean) {
        val flag = "10"
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, flag)) {
            surgeon!!.`surgeon$dispatch`("10", this, autoExpose)
        } else {
            this.autoExpose = autoExpose
        }
    }

    fun setEventId(eventId: String?) {
        val flag = "4"
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, flag)) {
            surgeon!!.`surgeon$dispatch`("4", this, eventId)
        } else {
            this.eventId = eventId
        }
    }

    /**
     * Runs the lambda twice, once for the key and once for the value; a later pair whose key
     * already exists replaces that key's value.
     */
    @Synchronized
    fun addParam(param: () -> Pair<String, String>) {
        val flag = "20"
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, flag)) {
            surgeon!!.`surgeon$dispatch`("20", this, param)
        } else {
            params.put(param().first, param().second)
        }
    }

    /**
     * The provider runs once, right here, so later changes to what it would return do not reach
     * the spm that is sent.
     */
    fun setSpmProvider(spmProvider: () -> String) {
        val flag = "23"
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, flag)) {
            surgeon!!.`surgeon$dispatch`("23", this, spmProvider)
        } else {
            this.spm = spmProvider.let { it() }
        }
    }

    /**
     * Returns the builder's own map rather than a snapshot, so later addParam calls show up in a
     * map obtained earlier.
     */
    fun getParams(): Map<String, String> {
        val flag = "11"
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, flag)) surgeon!!.`surgeon$dispatch`(
            "11",
            this
        ) as Map<String, String> else params
    }

    // Names other callers use for the same steps.
    fun setControlName(name: String?) = setEventId(name)

    fun setEventName(name: String?) = setEventId(name)

    fun addArgs(param: () -> Pair<String, String>) = addParam(param)

    fun addArg(param: () -> Pair<String, String>) = addParam(param)

    fun params(param: () -> Pair<String, String>) = addParam(param)

    fun trackControlClick() = send()

    companion object {
        private var `$surgeonFlag`: ISurgeon? = null
    }

    fun send() {
        val flag = "25"
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, flag)) {
            surgeon!!.`surgeon$dispatch`("25", this)
        } else {
            // Uses the view-bound click record when a view was set. The event id is applied only
            // when non-null, and send() comes after every field is set.
            val clickCat: ClickCat = targetView?.let { DogCat.clickView(it) } ?: DogCat.click()
            eventId?.let { clickCat.setControlName(it) }
            clickCat.setFlag(autoExpose)
            // spm and params are passed even when spm is null or no params were added.
            clickCat.spm(spm)
            clickCat.setProperties(params)
            clickCat.send()
        }
    }
}
