/*
 * Holds one ISyncUsage, set through setSyncUsage, and forwards business registration and
 * unregistration to it. Before setSyncUsage runs, syncUsage is null and registerSyncBiz and
 * unregisterSyncBiz do nothing. A later setSyncUsage replaces the held instance. As in the other
 * classes, each method is instead sent to $surgeonFlag's dispatch when InstrumentAPI supports its
 * key.
 */
package com.taobao.movie.android.common.accs

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object AccsSyncProxy {

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null
    private var syncUsage: ISyncUsage? = null

    /**
     * 注册业务
     */
    fun <T> registerSyncBiz(bizCodes: String?, bizArgsClazz: Class<T>?, callback: ISyncDataCallback<T>?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, bizCodes, bizArgsClazz, callback))
        } else {
            syncUsage?.registerBiz(bizCodes, bizArgsClazz, callback)
        }
    }

    fun setSyncUsage(syncUsage: ISyncUsage) {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, syncUsage))
        } else {
            this.syncUsage = syncUsage
        }
    }

    /**
     * 取消业务注册
     */
    fun unregisterSyncBiz(bizCode: String?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, bizCode))
        } else {
            syncUsage?.unregisterBiz(bizCode)
        }
    }
}
