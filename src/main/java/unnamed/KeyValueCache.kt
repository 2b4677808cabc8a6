/*
 * A single shared map from String keys to Int values, reached through getInstance. Each operation
 * first asks InstrumentAPI whether its slot is supported and, if so, forwards the receiver and
 * arguments to surgeonFlag instead of using the map.
 */
package unnamed

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class KeyValueCache private constructor() {
    private val entries = HashMap<String, Int>()

    fun containsKey(key: String): Boolean {
        return if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any>(this, key)) as Boolean
        } else entries.containsKey(key)
    }

    operator fun get(key: String): Int? {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            return surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any>(this, key)) as Int?
        }
        // Lookup goes through containsKey, so a dispatched containsKey decides whether the map is
        // read; get("a") before any put("a", 1) returns null.
        return if (containsKey(key)) {
            entries[key]!!
        } else null
    }

    fun put(key: String, value: Int) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, key, value))
        } else {
            // A second put with the same key replaces the earlier value.
            entries.put(key, value)
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        @Transient
        private var companionSurgeonFlag: ISurgeon? = null

        private val instance = KeyValueCache()

        /**
         * Returns the instance built when the companion initializes; only a supported slot on
         * companionSurgeonFlag can return another object.
         */
        fun getInstance(): KeyValueCache {
            return if (InstrumentAPI.support(companionSurgeonFlag, "1")) {
                companionSurgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(Companion)) as KeyValueCache
            } else instance
        }
    }
}
