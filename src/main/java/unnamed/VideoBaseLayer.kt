package unnamed

import android.content.Context
import android.view.View
import com.alibaba.pictures.videobase.controller.SimpleVideoViewController
import com.alibaba.pictures.videobase.controller.VideoSrcData
import com.alibaba.pictures.videobase.view.BaseVideoView

/**
 * An inline player of a list item: the app's simple video controller (cover, play button) whose
 * taps go to one listener. Subclasses adjust the player once a video is bound (onPlayerReady)
 * and the player's place (adjustTopMargin).
 */
open class VideoBaseLayer(context: Context) : SimpleVideoViewController(context) {

    private var bound: VideoSrcData? = null

    /** The player view. */
    val player: BaseVideoView
        get() = videoView

    /** The view this layer puts in its container. */
    val rootView: View
        get() = videoView

    override fun bindData(data: VideoSrcData) {
        super.bindData(data)
        bound = data
        onPlayerReady()
        adjustTopMargin()
    }

    open fun onPlayerReady() {
    }

    open fun adjustTopMargin() {
    }

    fun setOnVideoClickListener(listener: View.OnClickListener) {
        setControlClickListener(listener)
    }

    /** A video is bound and not already playing. */
    fun canPlay(): Boolean = bound != null && !isPlaying()
}
