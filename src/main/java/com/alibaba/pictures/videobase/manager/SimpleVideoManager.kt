/*
 * Adds scroll-driven playback checks on top of BaseVideoManager. After a bound RecyclerView
 * settles to idle, it schedules a visibility check 300 ms later; since checkActivation cancels any
 * earlier pending check, settling again within that window restarts the wait.
 */
package com.alibaba.pictures.videobase.manager

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import unnamed.VideoLogger

open class SimpleVideoManager(lifecycleOwner: LifecycleOwner) : BaseVideoManager(lifecycleOwner) {

    protected var recyclerView: RecyclerView? = null

    fun bindRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        // Each call adds a listener; calling again with another RecyclerView does not remove the
        // earlier listener.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                VideoLogger.logVerbose(TAG, "onScrollStateChanged, state: $newState")
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    doScrolledCheck(recyclerView)
                }
            }
        })
    }

    private fun doScrolledCheck(view: RecyclerView) {
        // Waits 300 ms so the check runs once the list has been still for that long.
        checkActivation(300)
    }

    companion object {
        private const val TAG = "SimpleVideoManager"
    }

}
