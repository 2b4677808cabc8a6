/*
 * Keeps a persisted set of deleted ids under the key deleteIdSet in preferences obtained from
 * CalendarUtils2.g, answers membership checks and appends new ids. Each method first asks
 * InstrumentAPI.support with its own index. When that passes, surgeon$dispatch runs instead and
 * its result is returned.
 */
package unnamed

import android.content.SharedPreferences
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object CommentFilter {
    // Set by the hotfix framework through reflection
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * May be null; then getDeleteIds yields an empty set, isDeleted returns false and addDeleteId
     * stores nothing.
     */
    private val prefs: SharedPreferences? = CalendarUtils2.g("EvaluateDelete")
    
    fun isDeleted(id: String): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon?.`surgeon$dispatch`("2", arrayOf<Any?>(this, id)) as Boolean
        }
        return getDeleteIds().contains(id)
    }
    
    fun getDeleteIds(): Set<String> {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            @Suppress("UNCHECKED_CAST")
            return surgeon?.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as Set<String>
        }
        return prefs?.getStringSet("deleteIdSet", LinkedHashSet()) ?: LinkedHashSet()
    }
    
    fun addDeleteId(id: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon?.`surgeon$dispatch`("1", arrayOf<Any?>(this, id))
            return
        }
        // Null and empty ids return before any write.
        if (id.isNullOrEmpty()) return
        
        val editor = prefs?.edit()
        // Copy: the set returned by getStringSet must not be modified in place
        val ids = getDeleteIds().toMutableSet()
        // A duplicate id leaves the set unchanged but it is still written back; apply() saves
        // asynchronously.
        ids.add(id)
        editor?.putStringSet("deleteIdSet", ids)
        editor?.apply()
    }
}
