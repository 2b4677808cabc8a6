/*
 * Routes log calls to a single ILogger held by the base proxy, with LoggerImpl as the default.
 * Each log method first asks whether a patch supports its key; if so, the method hands this object
 * and its arguments to the patch. Otherwise the call goes through getLogger. getLogger can itself
 * be patched, and it re-creates the default logger when none is held.
 */
package com.alibaba.pictures.cornerstone.proxy

import com.alibaba.pictures.cornerstone.impl.LoggerImpl
import com.alibaba.pictures.cornerstone.protocol.ILogger
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object LogProxy: BaseServiceProxy<ILogger>(), ILogger {
    // Hotpatch hook; when supported, calls are dispatched to the patch instead of the body below.
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * Installs the default logger as soon as the object is first used, so log calls work before
     * anything else registers a service.
     */
    init {
        setService(LoggerImpl())
    }

    override fun d(msg: String?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf<Any?>(LogProxy, msg))
            return
        }
        getLogger().d(msg)
    }

    override fun d(tag: String, msg: String?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf<Any?>(LogProxy, tag, msg))
            return
        }
        getLogger().d(tag, msg)
    }

    override fun e(msg: String?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf<Any?>(LogProxy, msg))
            return
        }
        getLogger().e(msg)
    }

    override fun e(tag: String, msg: String?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf<Any?>(LogProxy, tag, msg))
            return
        }
        getLogger().e(tag, msg)
    }

    /**
     * Every unpatched log method resolves its target here, so patching key "1" redirects all of
     * them at once. If no service is held at call time, a fresh LoggerImpl is stored first, and
     * the non-null assertion then returns it.
     */
    fun getLogger(): ILogger {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any?>(LogProxy)) as ILogger
        }
        if (!hasService()) {
            setService(LoggerImpl())
        }
        return getService()!!
    }

    override fun w(msg: String?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf<Any?>(LogProxy, msg))
            return
        }
        getLogger().w(msg)
    }

    override fun w(tag: String, msg: String?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf<Any?>(LogProxy, tag, msg))
            return
        }
        getLogger().w(tag, msg)
    }
}
