/*
 * A video overlay layer holds a mute toggle button that is shown only while the video plays.
 * createView inflates the layout, keeps the button and mask views, and wires a click on the button
 * to the controller's doMute. onUIStateChanged shows the button on STATE_PLAYING, with an icon
 * that matches the current mute state. It hides the button on the paused, error, none, no-wifi and
 * complete states. createView must run before onUIStateChanged or updateMuteIcon, because both
 * touch the lateinit button.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.pictures.videobase.controller.BaseVideoViewController
import com.alibaba.pictures.videobase.controller.UIState
import com.alibaba.pictures.videobase.controller.VideoSrcData
import com.alibaba.pictures.videobase.layer.BaseVideoLayer
import com.alibaba.pictures.videobase.manager.IVideoManager
import com.taobao.movie.android.bricks.R

class MuteButtonLayer(context: Context, videoViewController: BaseVideoViewController) :
  BaseVideoLayer(context) {

  private val videoViewController: BaseVideoViewController
  private lateinit var btnMute: TextView
  private lateinit var maskLayer: View


  init {
    this.videoViewController = videoViewController
  }

  override fun createView(parent: ViewGroup): View {
    val inflate =
      LayoutInflater.from(getContext()).inflate(R.layout.mute_bottom_layer, parent, false)
    btnMute = inflate.findViewById(R.id.btn_mute)
    maskLayer = inflate.findViewById(R.id.mask_layer)
    // Toggles the current mute state.
    btnMute.setOnClickListener({
      val videoManager = videoViewController.getVideoManager()
      // With no video manager the state counts as unmuted, so a click asks to mute.
      videoViewController.doMute(
        !(if (videoManager != null) videoManager.isMute() else false)
      )
    })
    return inflate
  }

  /**
   * Nothing is done per source; the mute state is read from the controller whenever it is needed.
   */
  override fun bindData(data: VideoSrcData) {

  }

  override fun onUIStateChanged(state: UIState) {
    when (state) {
      UIState.STATE_PLAYING -> {
        btnMute.visibility = View.VISIBLE
        val videoManager: IVideoManager? = videoViewController.getVideoManager()
        updateMuteIcon(if (videoManager != null) videoManager.isMute() else false)
      }

      UIState.STATE_PAUSED -> {
        btnMute.visibility = View.GONE
      }

      UIState.STATE_ERROR -> {
        btnMute.visibility = View.GONE
      }

      UIState.STATE_NON -> {
        btnMute.visibility = View.GONE
      }

      UIState.STATE_NO_WIFI -> {
        btnMute.visibility = View.GONE
      }

      UIState.STATE_PLAY_COMPLETE -> {
        btnMute.visibility = View.GONE
      }

      else -> {}
    }

  }

  fun updateMuteIcon(isMute: Boolean) {
    if (isMute) {
      btnMute.setText(R.string.icon_font_mute_on)
    } else {
      btnMute.setText(R.string.icon_font_mute_off)
    }

  }

}
