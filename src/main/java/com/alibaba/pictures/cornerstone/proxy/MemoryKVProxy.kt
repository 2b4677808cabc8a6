/*
 * Routes every key-value read and write of the IKVData interface through one process-wide object,
 * which forwards to a MemoryKVImpl installed when the object is first initialised. Each method
 * first asks InstrumentAPI whether the hook held in $surgeonFlag takes that method's id string. If
 * it does, the hook receives this object followed by the call's arguments in declaration order,
 * and its result is cast to the return type. Otherwise the call goes unchanged to getService().
 */
package com.alibaba.pictures.cornerstone.proxy

import com.alibaba.pictures.cornerstone.impl.MemoryKVImpl
import com.alibaba.pictures.cornerstone.protocol.IKVData
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.Transient

object MemoryKVProxy : BaseServiceProxy<IKVData>(), IKVData {
    // When InstrumentAPI supports a method's id for this hook, the call goes to surgeon$dispatch instead of the service
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    init {
        // An object initialiser runs once, on first access, so the in-memory implementation is in
        // place before any IKVData call reaches getService().
        setService(MemoryKVImpl())
    }

    override fun containsKey(key: String?): Boolean {
        // Ids in this object run from "1" to "15", and each is used by exactly one method. A hook
        // that supports "14" intercepts containsKey and nothing else.
        if (InstrumentAPI.support(`$surgeonFlag`, "14")) {
            // Boolean here is non-nullable, so the cast throws if the hook returns null or a
            // non-Boolean value.
            return `$surgeonFlag`!!.`surgeon$dispatch`("14", *arrayOf<Any?>(this, key)) as Boolean
        }

        return getService().containsKey(key)
    }

    override fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("7", *arrayOf<Any?>(this, key, defaultValue)) as Boolean
        }

        return getService().getBoolean(key, defaultValue)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getConfigObj(key: String?, clazz: Class<T>?, name: String?): T? {
        if (InstrumentAPI.support(`$surgeonFlag`, "11")) {
            // T is erased, so this cast is unchecked and cannot fail here. A hook returning the
            // wrong type shows up as a ClassCastException where the caller uses the value.
            return `$surgeonFlag`!!.`surgeon$dispatch`("11", *arrayOf<Any?>(this, key, clazz, name)) as T?
        }

        return getService().getConfigObj(key, clazz, name)
    }

    override fun getFloat(key: String?, defaultValue: Float): Float {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("3", *arrayOf<Any?>(this, key, defaultValue)) as Float
        }

        return getService().getFloat(key, defaultValue)
    }

    override fun getInt(key: String?, defaultValue: Int): Int {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", *arrayOf<Any?>(this, key, defaultValue)) as Int
        }

        return getService().getInt(key, defaultValue)
    }

    override fun getLong(key: String?, defaultValue: Long): Long {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            // Numbers are not widened by the cast. For example, a hook that returns Integer 5 for
            // this Long method fails with ClassCastException instead of yielding 5L.
            return `$surgeonFlag`!!.`surgeon$dispatch`("5", *arrayOf<Any?>(this, key, defaultValue)) as Long
        }

        return getService().getLong(key, defaultValue)
    }

    override fun getString(key: String?, defaultValue: String?): String? {
        if (InstrumentAPI.support(`$surgeonFlag`, "9")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("9", *arrayOf<Any?>(this, key, defaultValue)) as String?
        }

        return getService().getString(key, defaultValue)
    }

    override fun isExpected(key: String?, expectedValue: String, defaultValue: Boolean): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "13")) {
            // The argument array is this, key, expectedValue, defaultValue, so the hook finds
            // expectedValue at index 2.
            return `$surgeonFlag`!!.`surgeon$dispatch`("13", *arrayOf<Any?>(this, key, expectedValue, defaultValue)) as Boolean
        }

        return getService().isExpected(key, expectedValue, defaultValue)
    }

    override fun putBoolean(key: String?, value: Boolean) {
        if (InstrumentAPI.support(`$surgeonFlag`, "8")) {
            // The hook's return value is ignored. The early return means the in-memory store is
            // not written at all when the hook handles id "8".
            `$surgeonFlag`!!.`surgeon$dispatch`("8", *arrayOf<Any?>(this, key, value))
            return
        }

        getService().putBoolean(key, value)
    }

    override fun putConfigObj(key: String?, value: Any?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "12")) {
            // value is passed to the hook exactly as received, including null.
            `$surgeonFlag`!!.`surgeon$dispatch`("12", *arrayOf<Any?>(this, key, value))
            return
        }

        getService().putConfigObj(key, value)
    }

    override fun putFloat(key: String?, value: Float) {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", *arrayOf<Any?>(this, key, value))
            return
        }

        getService().putFloat(key, value)
    }

    override fun putInt(key: String?, value: Int) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", *arrayOf<Any?>(this, key, value))
            return
        }

        getService().putInt(key, value)
    }

    override fun putLong(key: String?, value: Long) {
        if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", *arrayOf<Any?>(this, key, value))
            return
        }

        getService().putLong(key, value)
    }

    override fun putString(key: String?, value: String?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "10")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("10", *arrayOf<Any?>(this, key, value))
            return
        }

        getService().putString(key, value)
    }

    override fun removeKey(key: String?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "15")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("15", *arrayOf<Any?>(this, key))
            // When the hook takes "15", the key stays in the in-memory store unless the hook
            // removes it itself.
            return
        }

        getService().removeKey(key)
    }


}
