/*
 * Wraps the host fragment's playGifAndPreloadVideo call in a Runnable for code that takes one.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

class PlayGifAndPreloadRunnable(private val hostFragment: FeedTypeDoubleRowRecommandFragment) : Runnable {
    override fun run() {
        hostFragment.playGifAndPreloadVideo()
    }
}
