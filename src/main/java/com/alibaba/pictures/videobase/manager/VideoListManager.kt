/*
 * Drives video activation checks from a RecyclerView's scrolling. bindRecyclerView stores the list
 * and an optional visibility callback, then attaches a scroll listener. Whenever scrolling comes
 * to rest, the listener requests a delayed activation check. checkVisible reads the stored
 * callback before deferring to the base manager.
 */
package com.alibaba.pictures.videobase.manager

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import unnamed.VideoLogger

/**
 * 视频列表管理器
 */
open class VideoListManager(lifecycleOwner: LifecycleOwner) : BaseVideoManager(lifecycleOwner) {

    companion object {
        private const val TAG = "VideoListManager"

    }

    private var recyclerView: RecyclerView? = null

    interface CheckVisibleCallback {
        fun isItemVisible(): Boolean
    }

    private var checkItemVisibleCallback: CheckVisibleCallback? = null

    /**
     * 关联RecyclerView视图
     * @param recyclerView RecyclerView容器
     * @param checkItemVisibleCallback 检查视图可见的回调
     */
    fun bindRecyclerView(recyclerView: RecyclerView?, checkItemVisibleCallback: CheckVisibleCallback? = null) {
        this.recyclerView = recyclerView
        this.checkItemVisibleCallback = checkItemVisibleCallback
        this.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            /**
             * 列表滚动状态监听，滚动停止时执行检查
             */
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                VideoLogger.logVerbose(TAG, "onScrollStateChanged, state: $newState")
                // Only the idle state triggers a check, so dragging and settling are ignored and a
                // check runs once the scroll ends.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        doScrolledCheck()
                    }
                }
            }
        })
    }

    /**
     * check当前界面是否可见
     * @return true代表可见，false代表不可见
     */
    override fun checkVisible() : Boolean {
        // With no callback bound, this block is skipped and the base check decides alone; a
        // callback returning false vetoes visibility without consulting the base.
        checkItemVisibleCallback?.run {
            if (!isItemVisible()) {
                return false
            }
        }
        return super.checkVisible()
    }

    /**
     * 滚动结束后，手动执行一次自动检查
     */
    fun doScrolledCheck() {
        checkActivation(delayTime = 300)
    }
}
