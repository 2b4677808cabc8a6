/*
 * Models four load outcomes as singletons; isEmpty is true only for Empty.
 */
package unnamed

sealed class LoadState {

    object Empty : LoadState()
    object Failure : LoadState()
    object Pending : LoadState()
    object Success : LoadState()

    fun isEmpty(): Boolean {
        return this == Empty
    }
}
