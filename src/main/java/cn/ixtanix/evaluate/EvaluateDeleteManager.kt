package cn.ixtanix.evaluate

import android.content.SharedPreferences
import com.youku.middlewareservice.provider.kvdata.SPProviderProxy

object EvaluateDeleteManager {

    /**
     * If prefs is null, deleteIdSet is always empty and markDeleted stores nothing.
     */
    private val prefs: SharedPreferences? = SPProviderProxy.g("EvaluateDelete")

    val deleteIdSet: Set<String>
        get() = prefs?.getStringSet("deleteIdSet", mutableSetOf()) ?: mutableSetOf()

    fun isDeleted(id: String) = deleteIdSet.contains(id)

    fun markDeleted(id: String?) {
        // Null or empty ids are ignored, so they are never recorded.
        if (id.isNullOrEmpty()) {
            return
        }
        val edit = prefs?.edit()
        // The set returned by SharedPreferences must not be modified, so a copy is written back
        deleteIdSet.toMutableSet().let {
            it.add(id)
            edit?.putStringSet("deleteIdSet", it)
        }
        edit?.apply()
    }
}
