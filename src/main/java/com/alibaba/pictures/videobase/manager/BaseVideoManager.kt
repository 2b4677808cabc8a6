/*
 * Decides whether the bound controller's video should play or pause by combining lifecycle state
 * and on-screen visibility, and keeps a per-video playback position map. Lifecycle callbacks and
 * the play/pause/stop calls all lead into checkActivation or the controller; checkActivation runs
 * one pending coroutine at a time, so a newer request cancels an older one before its delay ends.
 * Subclasses set the controller with setController and may override the check hooks or supply the
 * progress cache.
 */
package com.alibaba.pictures.videobase.manager

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.pictures.videobase.controller.BaseVideoViewController
import com.alibaba.pictures.videobase.controller.VideoSrcData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.VideoLogger

abstract class BaseVideoManager(lifecycleOwner: LifecycleOwner) : DefaultLifecycleObserver,
    IVideoManager {

    val lifecycleOwner = lifecycleOwner

    protected var viewController: BaseVideoViewController? = null

    private var isMute = true

    /**
     * Holds the most recent pending check so a new request or pause/stop can cancel it.
     */
    private var checkActivationJob: Job? = null

    /**
     * 播放进度缓存
     */
    private val mapOfProgress by lazy<MutableMap<String, Long>>({ getProgressCache() })

    protected open fun getProgressCache(): MutableMap<String, Long> = mutableMapOf()

    init {
        // Registering here means onStart and later events reach this manager with no extra setup
        // by callers.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun cancelActivation() {
        checkActivationJob?.cancel("checkActivation")
    }

    protected fun checkActivation(delayTime: Long = 0) {
        checkActivationJob?.cancel("checkActivation")
        // Launched in the owner's lifecycleScope, so a pending check is also cancelled when the
        // owner is destroyed.
        checkActivationJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            VideoLogger.logVerbose(TAG, "doCheckActivation")

            delay(delayTime)
            VideoLogger.logVerbose(TAG, "really check")

            // Visible but not allowed to play leaves the player untouched; only an invisible view
            // causes a pause.
            if (checkVisible()) {
                if (checkCanPlay()) {
                    viewController?.doPlay(true, true)
                }
            } else {
                viewController?.doPause()
            }
        }
    }

    protected open fun checkCanPlay() =
        lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    protected open fun checkCurrentValid() =
        (viewController?.videoView != null)

    // Visible when the view is shown and more than half of its height is on screen
    protected open fun checkViewVisible(view: View?): Boolean = view?.let {
        if (it.visibility == View.VISIBLE) {
            val r = Rect()
            // Returns false when no part of the view is on screen; r is then filled in the view's
            // own coordinates.
            val localVisible = it.getLocalVisibleRect(r)
            if (!localVisible) {
                false
            } else
                if (r.bottom == it.height) {
                    r.top < it.height / 2
                } else {
                    r.bottom > it.height / 2
                }
        } else {
            false
        }
    } ?: false

    protected open fun checkVisible() =
        checkCurrentValid() && checkViewVisible(viewController?.videoView)

    fun doMute() {
        // Asks the controller for the opposite of the stored flag; the flag itself changes only
        // through setMute.
        viewController?.doMute(!isMute())
    }

    override fun isMute() = isMute

    override fun setMute(isMute: Boolean) {
        this.isMute = isMute
    }

    override fun play() {
        if (checkCanPlay()) {
            checkActivation()
        }
    }

    override fun pause() {
        cancelActivation()
        viewController?.doPause()
    }

    override fun stop(cleanResume: Boolean) {
        cancelActivation()
        viewController?.doStop(cleanResume)
    }

    override fun playNeedWifi() = true

    fun isPlaying() = viewController?.isPlaying() == true

    override fun getPlayProgress(data: VideoSrcData): Long =
        mapOfProgress[data.id] ?: 0L

    override fun updatePlayProgress(data: VideoSrcData, transientPosition: Long) {
        // Negative positions are ignored, so the last non-negative position stays; unknown ids
        // read back as 0.
        if (transientPosition >= 0) {
            mapOfProgress[data.id] = transientPosition
        }
    }

    fun setController(viewController: BaseVideoViewController?) {
        this.viewController = viewController
        // Links the controller back to this manager; a previously set controller is not told
        // anything.
        viewController?.setVideoManager(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        checkActivation()
    }

    override fun onStop(owner: LifecycleOwner) {
        stop(false)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stop(false)
        viewController?.doDestroy()
        // Stops further lifecycle callbacks after the controller is released.
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    internal companion object {
        private const val TAG = "BaseVideoManager"
    }

}
