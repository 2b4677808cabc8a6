/*
 * Adds the mute layer to the simple video controller and forwards state and mute changes to it.
 * initLayers creates and attaches the layer after the base layers. It must run before
 * updateUIState or doMute, because both touch the lateinit layer.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.video

import android.content.Context
import com.alibaba.pictures.videobase.controller.SimpleVideoViewController
import com.alibaba.pictures.videobase.controller.UIState
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

open class MuteVideoViewController(context: Context) : SimpleVideoViewController(context) {
    private lateinit var muteBottomLayer: MuteBottomLayer
    override fun initLayers() {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "1")) {
            surgeonTracker!!.`surgeon$dispatch`("1", arrayOf<Any>(this))
            return
        }
        super.initLayers()
        muteBottomLayer = MuteBottomLayer(getContext(), this)
        muteBottomLayer.attachTo(getLayerContainer())
    }

    override fun updateUIState(state: UIState) {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "3")) {
            surgeonTracker!!.`surgeon$dispatch`("3", arrayOf(this, state))
            return
        }
        // Base handling runs first, then the layer adjusts the button for the new state.
        super.updateUIState(state)
        muteBottomLayer.onUIStateChanged(state)
    }

    override fun doMute(isMute: Boolean) {
        val surgeonTracker = surgeonFlag
        if (InstrumentAPI.support(surgeonTracker, "2")) {
            surgeonTracker!!.`surgeon$dispatch`("2", arrayOf(this, isMute))
            return
        }
        super.doMute(isMute)
        // Keeps the icon in step with every mute change, including changes made from the layer's
        // own button.
        muteBottomLayer.updateMuteButton(isMute)
    }

    companion object {
        private val surgeonFlag: ISurgeon? = null
    }
}
