/*
 * Debug overlay for the video player that shows which player engine and source kind are in use,
 * the URL actually being played next to the original source URL, and the error code when playback
 * fails. attachToParent registers start and error listeners on the controller's video view, and
 * both listeners refresh the labels through updateDebugInfo. The error path then also shows the
 * code. The listeners write to binding, so getCurrentView must have inflated it before playback
 * starts or fails.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.BaseYoukuPlayer
import unnamed.YoukuMediaPlayer
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState
import com.taobao.movie.android.home.databinding.VideoPlayerDebugLayerBinding
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer
import com.taobao.movie.android.videocache.utils.URLCheckUtils
import com.youku.playerservice.axp.player.PlayerManager

/**
 * 调试用的layer，
 */
class DebugLayer(context: Context, controller: BaseYoukuViewController?) :
        BaseLayer<BaseYoukuViewController>(context, controller) {

    private lateinit var binding: VideoPlayerDebugLayerBinding

    override fun bindData(mo: SmartVideoMo?) {
    }

    override fun onUIStateChange(newState: NewUIState?, lastState: NewUIState?) {
    }

    private fun onPlayError(player: INewMVMediaPlayer, code:Int): Boolean{
        // Refresh first, because updateDebugInfo hides tvErrorCode; doing it after the next two
        // lines would hide the code that was just shown.
        updateDebugInfo()
        binding.tvErrorCode.visibility = View.VISIBLE
        binding.tvErrorCode.text = "错误code: ${code}"
        return false
    }

    private fun onPlayStart(player: INewMVMediaPlayer){
        updateDebugInfo()
    }

    private fun updateDebugInfo(){
        // A YoukuMediaPlayer shows "YOUKU SYSTEM" when PlayerManager reports the system player,
        // otherwise "YOUKU". Any other player shows "SYSTEM".
        binding.tvPlayerType.text = "播放器类型: ${if(mVideoController.videoView.videoPlayer is YoukuMediaPlayer) {if(PlayerManager.getInstance().useSystemPlayer()) "YOUKU SYSTEM" else "YOUKU"} else "SYSTEM"}"
        // A YOUKU_VID source shows "vid". Otherwise an mp4 URL shows "mp4", and every other URL is
        // labelled "m3u8".
        binding.tvVideoType.text = "视频类型: ${if(mVideoController.videoView.mvSrcType == MVSrcType.YOUKU_VID) "vid" else if(URLCheckUtils.isMp4Type(mVideoController.videoView.videoSrc))"mp4" else "m3u8"}"
        val player: BaseYoukuPlayer? = mVideoController.videoView.videoPlayer as? YoukuMediaPlayer
        // Only a YoukuMediaPlayer has a resolved play URL; for other players the row is removed
        // from the layout.
        if(player != null){
            binding.tvVideoUrl.visibility = View.VISIBLE
            binding.tvVideoUrl.text = "视频url: ${player.currentPlayParam?.url}"
        }else{
            binding.tvVideoUrl.visibility = View.GONE
        }
        binding.tvOriginUrl.text = "视频原url: ${mVideoController.videoView.videoSrc}"
        // Each refresh clears any error code left from an earlier failure.
        binding.tvErrorCode.visibility = View.GONE
    }

    override fun attachToParent(parent: FrameLayout?) {
        super.attachToParent(parent)
        mVideoController.videoView.registerOnStartListener { player -> onPlayStart(player) }
        mVideoController.videoView.registerOnErrorListener(){
            player, code -> onPlayError(player, code)
        }
    }
    override fun getCurrentView(): View {
        // The view and its binding are inflated once, on the first call, and reused after that.
        if (mCurrentView != null) return mCurrentView
        binding = VideoPlayerDebugLayerBinding.inflate(LayoutInflater.from(mContext))
        mCurrentView = binding.root
        return mCurrentView
    }

    override fun getLayoutParams(): FrameLayout.LayoutParams? {
        val lps = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Wrap-content box pinned to the left edge and centred vertically over the player.
        lps.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        return lps
    }
}
