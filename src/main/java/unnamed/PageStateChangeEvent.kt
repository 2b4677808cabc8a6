/*
 * Event carrying the page display state to switch to; two events are equal, and hash alike,
 * exactly when their target states are equal.
 */
package unnamed

import com.taobao.movie.android.app.home.simplified.PageDisplayState

/**
 * Desc:电影页面切换 事件
 */
class PageStateChangeEvent(private val toPageSate: PageDisplayState) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageStateChangeEvent) return false

        return this.toPageSate == other.toPageSate
    }

    override fun hashCode(): Int {
        return toPageSate.hashCode()
    }

    override fun toString(): String {
        return "PageDisplayStateChangeEvent(toPageSate=$toPageSate)"
    }


}
