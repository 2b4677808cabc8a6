/*
 * Lazily creates one DoloresClearStore and hands out that same store on every request. close and
 * cancel both clear it.
 */
package unnamed

import com.alibaba.pictures.dolores.lifecycle.DoloresClearStore
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider

open class DefaultClearStoreProvider : DoloresClearStoreProvider {

    var mDoloresClearStore: DoloresClearStore? = null

    override fun getDoloresClearStore(): DoloresClearStore {

            if (mDoloresClearStore == null) {
                mDoloresClearStore = DoloresClearStore()
            }
            // The store is kept after close, so later callers reuse the cleared instance.
            return mDoloresClearStore!!
        }

    override fun close() {

            getDoloresClearStore().clear()
        }

    /**
     * skipDelay is ignored. Cancelling clears at once, creating the store first if none exists.
     */
    fun cancel(skipDelay: Int?) {

            close()
        }

    /**
     * id is ignored and this same provider is returned.
     */
    fun prepareClearStore(id: Int): DoloresClearStoreProvider {

            return this
        }

}
