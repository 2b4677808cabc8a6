/*
 * Lazily creates one DoloresClearStore per provider and hands it out; close clears that store so
 * the Closeable values registered in it get closed, and closing before any store was requested
 * does nothing.
 */
package com.alibaba.pictures.dolores.lifecycle

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class DoloresClearStoreProviderImpl : DoloresClearStoreProvider {

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

    private var store: DoloresClearStore? = null

    override fun getDoloresClearStore(): DoloresClearStore {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            return surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as DoloresClearStore
        }
        // The store is built on first request and then reused, so every later call returns the
        // instance that close() will clear.
        if (store == null) {
            store = DoloresClearStore()
        }
        return store!!
    }

    override fun close() {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this))
            return
        }
        // The reference is kept after clear, so later callers get the cleared store, whose
        // putIfAbsent closes new values at once.
        store?.also {
            it.clear()
        }
    }
}
