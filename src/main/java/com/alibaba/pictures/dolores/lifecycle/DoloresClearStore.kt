package com.alibaba.pictures.dolores.lifecycle

import com.alibaba.pictures.dolores.log.logError
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import java.io.Closeable

/**
 * Holds Closeables by key. Once clear() has run, every stored value is closed, and any value
 * handed out afterwards is closed too.
 */
class DoloresClearStore {

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

    private val closeables: MutableMap<String, Closeable> = HashMap()

    private var cleared = false

    /**
     * Stores [newValue] under [key] unless a value is already mapped to it; the previous value
     * is not replaced. If the store has already been cleared, the returned value is closed.
     *
     * @param key      the key of the newValue to add
     * @param newValue a new value for the key
     * @return the previous value associated with the specified key, or the new value if there was no
     * mapping for the key
     */
    fun putIfAbsent(key: String, newValue: Closeable): Closeable {
        // When InstrumentAPI.support accepts id "2", surgeonFlag handles the call and its result
        // must be a Closeable. The body below is then skipped.
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, key, newValue)) as Closeable
        }
        val previous: Closeable?
        synchronized(closeables) {
            previous = closeables[key]
            if (previous == null) {
                closeables[key] = newValue
            }
        }
        val result = previous ?: newValue
        // A value stored after clear() is closed right away, but the caller still gets it back.
        if (cleared) {
            // It is possible that we'll call close() multiple times on the same object, but
            // Closeable interface requires close method to be idempotent:
            // "if the stream is already closed then invoking this method has no effect." (c)
            closeSafely(result)
        }
        return result
    }

    fun clear() {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this))
            return
        }
        // The flag is set before closing, so values added later are closed by putIfAbsent. Entries
        // stay in the map, so a second clear() closes them again.
        cleared = true
        synchronized(closeables) {
            closeables.values.forEach {
                if (it != null) {
                    closeSafely(it)
                }
            }
        }
    }

    fun remove(key: String) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, key))
            return
        }
        synchronized(closeables) {
            // The removed value is not closed here.
            closeables.remove(key)
        }
    }

    private fun closeSafely(closeable: Closeable) {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, closeable))
            return
        }
        // A failed close is logged rather than thrown, so clear() still closes the remaining
        // values.
        try {
            closeable.close()
        } catch (e: Exception) {
            logError("DoloresViewModel", e)
        }
    }
}
