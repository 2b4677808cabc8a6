/*
 * Lazily owns a single DoloresClearStore and clears it on cancel or close, whatever request id is
 * passed.
 */
package com.taobao.movie.android.dolores

import com.alibaba.pictures.dolores.lifecycle.DoloresClearStore
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider

open class DoloresRequestManager : DoloresClearStoreProvider {
    var mDoloresClearStore: DoloresClearStore? = null

    /**
     * Any id, including null, leads to the same full close.
     */
    fun cancel(id: Int?) {
        close()
    }

    override fun close() {
        getDoloresClearStore().clear()
    }

    override fun getDoloresClearStore(): DoloresClearStore {
        // Created on first access, so close before any request still works on a new, empty store.
        if (mDoloresClearStore == null) {
            mDoloresClearStore = DoloresClearStore()
        }
        return mDoloresClearStore!!
    }

    /**
     * Returns this manager itself, so the id does not change which store is used.
     */
    fun prepareClearStore(
        doloresRequestId: Int
    ): DoloresClearStoreProvider {
        return this
    }
}
