/*
 * Keeps one process-wide ISyncUsage and forwards register and unregister calls to it, each first
 * deferring to the patch hook. setSyncUsage has to run before register or unregister have any
 * effect. While no delegate is set, those calls return without doing anything and nothing is
 * queued, so earlier registrations are lost. Setting a new delegate replaces the old one without
 * moving existing registrations to it.
 */
package unnamed

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.common.accs.ISyncDataCallback
import com.taobao.movie.android.common.accs.ISyncUsage

object SyncUsageRegistry {
    /** This object, for callers that read SyncUsageRegistry.instance. */
    @JvmField
    val instance: SyncUsageRegistry = this

    // Patch hook; when it supports a call, the call is dispatched to it instead
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null
    /**
     * Null until setSyncUsage is first called; it is read on each register and unregister, so
     * those calls go to whichever delegate was set last.
     */
    private var syncUsage: ISyncUsage? = null
    /**
     * Passes the name, class and callback through unchanged, nulls included; how a repeated name
     * is handled is left to the delegate.
     */
    fun <T> register(str: String?, cls: Class<T>?, iSyncDataCallback: ISyncDataCallback<T>?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "3",
                arrayOf<Any?>(this, str, cls, iSyncDataCallback)
            )
            return
        }
        if (syncUsage != null) {
            syncUsage!!.registerBiz(str, cls, iSyncDataCallback)
        }
    }

    fun setSyncUsage(syncUsage: ISyncUsage) {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, syncUsage))
            return
        }
        this.syncUsage = syncUsage
    }

    fun unregister(str: String?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, str))
            return
        }
        if (syncUsage != null) {
            syncUsage!!.unregisterBiz(str)
        }
    }
}
