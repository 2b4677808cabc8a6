/*
 * Builds a video controller that inflates a play button and cover image into the video view, loads
 * the cover when data is bound, and shows or hides both as the UI state changes. initPlayer must
 * run before bindData, onUIStateChanged or the getters, because the lateinit views are assigned
 * there.
 */
package com.alibaba.pictures.videobase.controller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.CallSuper
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.videobase.R
import com.alibaba.pictures.videobase.controller.UIState.*

open class SimpleVideoViewController(context: Context): BaseVideoViewController(context) {

    private lateinit var btnPlay: View
    private lateinit var imageCover: MoImageView

    override fun initPlayer() {
        // With attachToRoot true, inflate returns videoView itself, so the lookups below search
        // inside it.
        val layout = LayoutInflater.from(context).inflate(R.layout.simple_video_view_controller, videoView, true)
        btnPlay = layout.findViewById(R.id.btn_play)
        imageCover = layout.findViewById(R.id.img_cover)
        getBtnPlay().setOnClickListener {
            doPlay(true, true)
        }
    }

    @CallSuper
    override fun bindData(data: VideoSrcData) {
        super.bindData(data)
        getImageCover().setUrl(data.videoSrcCover)
    }

    override fun onUIStateChanged(state: UIState) {
        // Paused hides the cover but keeps the button; states not listed leave visibility
        // unchanged.
        when (state) {
            STATE_ERROR,
            STATE_NON,
            STATE_NO_WIFI,
            STATE_PLAY_COMPLETE -> {
                getBtnPlay().visibility = View.VISIBLE
                getImageCover().visibility = View.VISIBLE
            }
            STATE_PAUSED -> {
                getImageCover().visibility = View.GONE
                getBtnPlay().visibility = View.VISIBLE
            }
            STATE_PLAYING -> {
                getBtnPlay().visibility = View.GONE
                getImageCover().visibility = View.GONE
            }
            else -> {
            }
        }
    }

    protected fun getBtnPlay(): View = btnPlay

    protected fun getImageCover(): MoImageView = imageCover

    // Tracks only the button, so this is true in every state except playing and unlisted ones.
    fun isControlVisible(): Boolean = getBtnPlay().visibility == View.VISIBLE

    fun setControlClickListener(listener: View.OnClickListener) {
        // Replaces the listener set in initPlayer, so the button no longer calls doPlay by itself.
        getBtnPlay().setOnClickListener(listener)
        // Taps anywhere on the video view then run the same listener.
        videoView.setOnClickListener(listener)
    }
}
