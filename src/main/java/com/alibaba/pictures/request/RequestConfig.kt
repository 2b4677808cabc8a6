/*
 * Holds per-request gateway options, each starting as null. Every custom accessor, and
 * setOptionFlag, first asks InstrumentAPI whether the companion's surgeon hook supports its key.
 * If it does, the read or write goes to surgeon$dispatch with this (and the value) instead of the
 * local code. Otherwise the settable options use their backing field, and the derived values
 * jsonType, isAsync, ratios, mtop, apiVersion and cacheKey fall back to null or false. One hook
 * serves every instance.
 */
package com.alibaba.pictures.request

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import mtopsdk.mtop.domain.JsonTypeEnum
import mtopsdk.mtop.intf.Mtop

class RequestConfig {
    /**
     * 是否启动缓存
     */
    var enableCache: Boolean? = null
        get() {
            // When key "5" is supported, the dispatched value is cast to Boolean?, so the hook may
            // also answer null.
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "5")) {
                return surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as Boolean?
            }
            return field
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "6")) {
                // The hook takes over the write: returning here leaves the field untouched, so a
                // later plain read still sees the old value.
                surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    /**
     * 是否启动自动重试
     */
    var enableRetry: Boolean? = null
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "7")) {
                return surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this)) as Boolean?
            }
            return field
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    /**
     * 是否启动自动GZIP压缩
     */
    var enableCompress: Boolean? = null
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "9")) {
                return surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this)) as Boolean?
            }
            return field
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    /**
     * 是否启动安全检查
     */
    var enableSign: Boolean? = null
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "13")) {
                return surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(this)) as Boolean?
            }
            return field
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "14")) {
                surgeon!!.`surgeon$dispatch`("14", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    /** Whether the gateway call carries the device security token (wua). */
    var useWua: Boolean? = null

    /**
     * 请求header
     */
    var headers: Map<String, String>? = null
        get() {
            // The dispatched value is cast unchecked to Map<String, String>?, so key and value
            // types are not checked at runtime and a mismatch only fails when an entry is used.
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "15")) {
                @Suppress("UNCHECKED_CAST")
                return surgeon!!.`surgeon$dispatch`("15", arrayOf<Any?>(this)) as Map<String, String>?
            }
            return field
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "16")) {
                surgeon!!.`surgeon$dispatch`("16", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    /**
     * Has no backing field; without hook support for key "17" it is always null.
     */
    val jsonType: JsonTypeEnum?
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "17")) {
                return surgeon!!.`surgeon$dispatch`("17", arrayOf<Any?>(this)) as JsonTypeEnum?
            }
            return null
        }

    /**
     * Non-null type: the hook's result is cast with as Boolean, so a null answer throws; without
     * the hook it is false.
     */
    val isAsync: Boolean
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "25")) {
                return surgeon!!.`surgeon$dispatch`("25", arrayOf<Any?>(this)) as Boolean
            }
            return false
        }

    /**
     * The unchecked cast does not check element types; without key "23" the result is null.
     */
    val ratios: Array<Double>?
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "23")) {
                @Suppress("UNCHECKED_CAST")
                return surgeon!!.`surgeon$dispatch`("23", arrayOf<Any?>(this)) as Array<Double>?
            }
            return null
        }

    /**
     * Has no field; only the hook can supply an Mtop instance, otherwise it is null.
     */
    val mtop: Mtop?
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "21")) {
                return surgeon!!.`surgeon$dispatch`("21", arrayOf<Any?>(this)) as Mtop?
            }
            return null
        }

    /**
     * Null unless the hook handles key "19".
     */
    val apiVersion: String?
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "19")) {
                return surgeon!!.`surgeon$dispatch`("19", arrayOf<Any?>(this)) as String?
            }
            return null
        }

    /**
     * Null unless the hook handles key "27".
     */
    val cacheKey: String?
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "27")) {
                return surgeon!!.`surgeon$dispatch`("27", arrayOf<Any?>(this)) as String?
            }
            return null
        }

    /**
     * Acts only through the hook: without support for key "4" the call does nothing and stores no
     * flag.
     */
    fun setOptionFlag(flag: Boolean?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, flag))
        }
    }

    /**
     * Each accessor copies this into a local before testing it, so the support check and the
     * dispatch use the same reference.
     */
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
