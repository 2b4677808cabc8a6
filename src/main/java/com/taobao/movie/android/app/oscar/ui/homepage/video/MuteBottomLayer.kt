/*
 * Draws a mute toggle over a video player and keeps its icon in step with the player's mute state.
 * onCreateView inflates the layout and wires the click listener, onUIStateChanged shows or hides
 * the button, and a tap reaches toggleMute, which flips mute through the controller. Every method
 * first hands the call to the surgeon dispatcher when InstrumentAPI supports its id.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.pictures.videobase.controller.BaseVideoViewController
import com.alibaba.pictures.videobase.controller.UIState
import com.alibaba.pictures.videobase.controller.VideoSrcData
import com.alibaba.pictures.videobase.layer.BaseLayer
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.bricks.R

class MuteBottomLayer(context: Context, private val videoViewController: BaseVideoViewController) :
    BaseLayer(context) {
    /**
     * Assigned in onCreateView. The state and icon methods touch it, so they must not run before
     * the view is created.
     */
    private lateinit var btnMute: TextView
    private lateinit var maskLayer: View
    /**
     * Shows the button only while playing and syncs its icon. The five listed end or idle states
     * hide it, and any other state leaves it as it was.
     */
    override fun onUIStateChanged(state: UIState) {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "3")) {
            surgeonTracker!!.`surgeon$dispatch`("3", arrayOf(this, state))
            return
        }
        when (state) {
            UIState.STATE_PLAYING -> {
                btnMute.visibility = View.VISIBLE
                // A missing video manager is read as not muted.
                updateMuteButton(videoViewController.getVideoManager()?.isMute() ?: false)
            }
            UIState.STATE_PLAY_COMPLETE, UIState.STATE_PAUSED, UIState.STATE_ERROR, UIState.STATE_NON, UIState.STATE_NO_WIFI -> btnMute.visibility =
                View.GONE
            else -> {}
        }
    }

    /**
     * Nothing is bound here; the body is only the dispatch hook.
     */
    override fun bindData(data: VideoSrcData) {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "1")) {
            surgeonTracker!!.`surgeon$dispatch`("1", arrayOf(this, data))
        }
    }

    fun updateMuteButton(isMute: Boolean) {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "4")) {
            surgeonTracker!!.`surgeon$dispatch`("4", arrayOf(this, isMute))
            return
        }
        if (isMute) {
            btnMute.setText(R.string.icon_font_mute_on)
        } else {
            btnMute.setText(R.string.icon_font_mute_off)
        }
    }

    private class MuteClickListener internal constructor(private val muteBottomLayer: MuteBottomLayer) :
        View.OnClickListener {
        override fun onClick(v: View) {
            MuteBottomLayer.toggleMute(muteBottomLayer, v)
        }
    }

    override fun onCreateView(parent: ViewGroup): View {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "2")) {
            return surgeonTracker!!.`surgeon$dispatch`("2", arrayOf<Any>(this, parent)) as View
        }
        // Inflated with attachToRoot false, so the parent only supplies layout params and the view
        // is returned for the caller to place.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.mute_bottom_layer, parent, false)
        btnMute = view.findViewById(R.id.btn_mute)
        maskLayer = view.findViewById(R.id.mask_layer)
        btnMute.setOnClickListener(MuteClickListener(this))
        return view
    }

    companion object {
        private val surgeonFlag: ISurgeon? = null

        @JvmStatic
        fun toggleMute(muteBottomLayer: MuteBottomLayer, view: View?) {
            val surgeonTracker = surgeonFlag
            if (InstrumentAPI.support(surgeonTracker, "5")) {
                surgeonTracker!!.`surgeon$dispatch`("5", arrayOf<Any?>(muteBottomLayer, view))
                return
            }
            val mute = muteBottomLayer.videoViewController.getVideoManager()?.isMute() ?: false
            muteBottomLayer.videoViewController.doMute(!mute)
        }
    }
}
