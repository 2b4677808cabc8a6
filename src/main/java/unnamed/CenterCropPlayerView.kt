/*
 * Extends the base video layer so that, once the player is ready, video is center-cropped, and the
 * root view's top margin becomes half the status bar height.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

import com.alibaba.pictures.videobase.player.VideoAspectRatio

class CenterCropPlayerView(context: Context) : VideoBaseLayer(context) {

    override fun onPlayerReady() {
        super.onPlayerReady()
        player.setVideoAspectRatio(VideoAspectRatio.CENTER_CROP)
    }

    override fun adjustTopMargin() {
        super.adjustTopMargin()
        (rootView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Halving is done with shr 1, so an odd height rounds down, e.g. 75 px gives 37.
            it.topMargin = (DisplayHelper.getStatusBarHeight() shr 1)
        }
    }
}
