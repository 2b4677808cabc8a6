/*
 * Registers a global layout listener on the recycler view that scrolls to the comments once, when
 * scrollComments is 1.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

import android.view.ViewTreeObserver

class GlobalLayoutListenerTask(private val fragment: FilmDetailFragment) : () -> Unit? {

    companion object {

        @JvmStatic
        fun scrollToCommentIfNeeded(fragment: FilmDetailFragment) {
            if (fragment.scrollComments == 1) {
                // Set to -1 before scrolling, so the layout pass the scroll causes cannot trigger
                // a second scroll.
                fragment.scrollComments = -1
                fragment.scrollToComment()
                fragment.recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(fragment.globalLayoutListener)
            }
        }
    }

    override fun invoke() = fragment.run {
        // Kept on the fragment so the exact same instance can be removed later.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { scrollToCommentIfNeeded(this) }
        recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }
}
