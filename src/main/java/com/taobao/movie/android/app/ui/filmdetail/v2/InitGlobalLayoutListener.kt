/*
 * invoke builds a global-layout listener, stores it on the fragment and registers it on the
 * recycler view's tree observer. It returns null when either is missing, and Unit once registered.
 * On layout, a scrollComments value of 1 triggers one scroll to comments. The value is then set to
 * -1 and the same stored listener is unregistered.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

import android.view.ViewTreeObserver

class InitGlobalLayoutListener(private val fragment: FilmDetailFragmentV2) : () -> Unit? {

    companion object {

        @JvmStatic
        fun scrollToCommentOnLayout(fragment: FilmDetailFragmentV2) {
            if (fragment.scrollComments == 1) {
                fragment.scrollComments = -1
                fragment.scrollToComment()
                val viewTreeObserver: ViewTreeObserver? = fragment.getRecyclerView()?.viewTreeObserver
                viewTreeObserver?.removeOnGlobalLayoutListener(fragment.globalLayoutListener)
            }
        }

    }

    override fun invoke(): Unit? {
        fragment.globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { scrollToCommentOnLayout(fragment) }
        val recyclerView = fragment.getRecyclerView() ?: return null
        val viewTreeObserver = recyclerView.viewTreeObserver ?: return null
        viewTreeObserver.addOnGlobalLayoutListener(fragment.globalLayoutListener)
        return Unit
    }

}
