/*
 * ViewModel that creates one DoloresClearStore on demand and clears it when the ViewModel is
 * cleared.
 */
package com.alibaba.pictures.dolores.lifecycle

import androidx.lifecycle.ViewModel

class DoloresViewModel : ViewModel(), DoloresClearStoreProvider {

    var clearStore: DoloresClearStore? = null

    override fun getDoloresClearStore(): DoloresClearStore {
        // The store is created on first request, so close() before that does nothing.
        if (clearStore == null){
            clearStore = DoloresClearStore()
        }
        return clearStore!!
    }

    override fun close() {
        clearStore?.clear()
    }

    override fun onCleared() {
        close()
    }

}
