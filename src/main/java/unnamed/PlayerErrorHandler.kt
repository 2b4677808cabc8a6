/*
 * Shows a debug overlay on a video view that reports the player backend, the source type, the
 * playing and source URLs, and the last error code. attachToParent registers start and error
 * listeners on the controller's video view, and both paths refresh the labels through
 * updateDebugInfo. The binding exists only after getCurrentView has inflated the layout, so the
 * view must be created before either listener fires. Every method first asks InstrumentAPI whether
 * surgeonFlag supports its own key; if it does, the call and its arguments are forwarded there and
 * the local body is skipped.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.BaseLayer
import com.taobao.movie.android.home.databinding.VideoPlayerDebugLayerBinding
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer
import com.taobao.movie.android.videocache.utils.URLCheckUtils
import com.youku.playerservice.axp.player.PlayerManager

class PlayerErrorHandler(context: Context,
                         controller: BaseYoukuViewController?)
    : BaseLayer<BaseYoukuViewController>(context, controller) {
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
        /**
         * Refreshes all labels first, which hides errorInfo, and only then shows errorInfo with
         * the code; in the reverse order the error row would end up hidden. The local path always
         * returns false, while the forwarded path returns whatever the dispatch yields, cast to
         * Boolean.
         */
        @JvmStatic
        fun onError(layer: PlayerErrorHandler, player: INewMVMediaPlayer, code: Int): Boolean {
            return if (InstrumentAPI.support(surgeonFlag, "8")) {
                surgeonFlag?.`surgeon$dispatch`("8", arrayOf(layer, player, code)) as Boolean
            } else {
                layer.apply {
                    updateDebugInfo()
                    binding.errorInfo.visibility = View.VISIBLE
                    binding.errorInfo.text = "错误code: $code"
                }
                false
            }
        }

        /**
         * On start the labels are only refreshed, and that refresh also hides any error row left
         * from an earlier failure.
         */
        @JvmStatic
        fun onStart(layer: PlayerErrorHandler, player: INewMVMediaPlayer) {
            if (InstrumentAPI.support(surgeonFlag, "7")) {
                surgeonFlag?.`surgeon$dispatch`("7", arrayOf(layer, player))
                return
            }

            layer.apply {
                updateDebugInfo()
            }
        }
    }
    /**
     * Assigned only in getCurrentView, so reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: VideoPlayerDebugLayerBinding

    /**
     * The player label reads "YOUKU SYSTEM" when the player is a YoukuMediaPlayer and
     * PlayerManager reports the system player, "YOUKU" for a YoukuMediaPlayer otherwise, and
     * "SYSTEM" for any other player; the type label reads "vid" for a YOUKU_VID source, "mp4" when
     * URLCheckUtils accepts the source as mp4, and "m3u8" for everything else.
     */
    private fun updateDebugInfo() {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag?.`surgeon$dispatch`("3", arrayOf(this))
            return
        }
        binding.playerType.text = StringBuilderUtil2.createBuilder("播放器类型: ").append(
            if (mVideoController.videoView.videoPlayer is YoukuMediaPlayer) {
                if (PlayerManager.getInstance().useSystemPlayer()) {
                    "YOUKU SYSTEM"
                } else {
                    "YOUKU"
                }
            } else {
                "SYSTEM"
            }).toString()

        binding.videoType.text = StringBuilderUtil2.createBuilder("视频类型: ").append(
            if (mVideoController.videoView.mvSrcType == MVSrcType.YOUKU_VID) {
                "vid"
            } else if (URLCheckUtils.isMp4Type(mVideoController.videoView.videoSrc)) {
                "mp4"
            } else {
                "m3u8"
            }).toString()

        val player = mVideoController.videoView.videoPlayer
        // Only a YoukuMediaPlayer exposes currentPlayParam, so the resolved URL row is shown for
        // that player and collapsed with GONE for any other.
        if (player is YoukuMediaPlayer) {
            binding.videoUrl.visibility = View.VISIBLE
            binding.videoUrl.text = StringBuilderUtil2.createBuilder("视频url: ").append(
                player.currentPlayParam?.url).toString()
        } else {
            binding.videoUrl.visibility = View.GONE
        }

        binding.videoOriginUrl.text = StringBuilderUtil2.createBuilder("视频原url: ").apply {
            append(mVideoController.videoView.videoSrc)
        }.toString()
        // Clearing the error row here is what lets a new start remove a previous error, and
        // onError relies on showing the row again after this call.
        binding.errorInfo.visibility = View.GONE
    }

    override fun attachToParent(layout: FrameLayout?) {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag?.`surgeon$dispatch`("6", arrayOf(this, layout))
            return
        }
        // The parent attach runs before the listeners are registered, and the error callback
        // passes this layer into the companion onError.
        super.attachToParent(layout)
        mVideoController.videoView.registerOnStartListener(MediaStartListener(this))
        mVideoController.videoView.registerOnErrorListener { player, code -> onError(this, player, code) }
    }

    override fun getCurrentView(): View {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            return surgeonFlag?.`surgeon$dispatch`("4", arrayOf(this)) as View
        }
        // The inflated root is cached in mCurrentView, so the first call creates binding and every
        // later call returns the same view without inflating again.
        if (mCurrentView != null) {
            return mCurrentView!!
        }
        binding = VideoPlayerDebugLayerBinding.inflate(LayoutInflater.from(mContext))
        mCurrentView = binding.root
        return mCurrentView!!
    }

    override fun getLayoutParams(): FrameLayout.LayoutParams? {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            return surgeonFlag?.`surgeon$dispatch`("5", arrayOf(this)) as FrameLayout.LayoutParams
        }
        // Wraps the content and pins the overlay to the left edge, centred vertically in the
        // parent FrameLayout.
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Without a dispatch this layer ignores the bound data.
     */
    override fun bindData(mo: SmartVideoMo?) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this, mo))
            return
        }
    }

    /**
     * Without a dispatch UI state changes have no effect on this layer.
     */
    override fun onUIStateChange(oldState: NewUIState?, newState: NewUIState?) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag?.`surgeon$dispatch`("2", arrayOf(this, oldState, newState))
            return
        }
    }
}
