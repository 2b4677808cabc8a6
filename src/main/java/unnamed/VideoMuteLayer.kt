/*
 * Adds a mute button layer to a base video layer and forwards the base layer's mute and UI state
 * changes to it after the base handling.
 */
package unnamed

import android.content.Context
import com.alibaba.pictures.videobase.controller.UIState

open class VideoMuteLayer(context: Context) : VideoBaseLayer(context) {
    private lateinit var muteBottomLayer: MuteButtonLayer

    override fun initLayers() {
        super.initLayers()
        muteBottomLayer = MuteButtonLayer(getContext(), this)
        muteBottomLayer.attachTo(getLayerContainer())
    }

    /**
     * muteBottomLayer is lateinit, so doMute and updateUIState must not run before initLayers has
     * created it.
     */
    override fun doMute(z: Boolean) {
        super.doMute(z)
        muteBottomLayer.updateMuteIcon(z)
    }

    override fun updateUIState(state: UIState) {
        super.updateUIState(state)
        muteBottomLayer.onUIStateChanged(state)
    }
}
