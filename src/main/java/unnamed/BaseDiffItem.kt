/*
 * Adds to DiffResult a left and a right integer state, both starting at 1, with flags that are
 * true when a state equals 2.
 */
package unnamed

import android.view.View

abstract class BaseDiffItem<T : Any>(code: Int, viewItem: T) : DiffResult<T>(code, viewItem) {
    private var leftState = 1
    private var rightState = 1

    val isLeftState: Boolean
        get() = 2 == leftState

    val isRightState: Boolean
        get() = 2 == rightState

    override fun isSameItem(diff: DiffResult<T>): Boolean {
        if (diff is BaseDiffItem) {
            val other = diff as BaseDiffItem<T>
            // Sameness looks only at the two states: code and view item are not compared, and an
            // item of any other DiffResult type is never the same.
            return leftState == other.leftState && rightState == other.rightState
        }
        return false
    }

    fun setStates(left: Int, right: Int) {
        leftState = left
        rightState = right
    }

    companion object {

        // No-op by default
        fun bindView(view: View?, item: DiffResult<*>?) {
        }
    }
}
