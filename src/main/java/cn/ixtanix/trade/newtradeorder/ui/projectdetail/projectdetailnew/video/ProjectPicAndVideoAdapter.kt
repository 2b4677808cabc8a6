/*
 * Feeds the project detail header carousel, turning a list of ProjectPicVideoVO into picture or
 * video pages according to each item's isVideo flag. setDataList replaces the list and refreshes
 * every row. getItemViewType picks the layout, onCreateViewHolder inflates the matching holder,
 * and onBindViewHolder binds both kinds through PicViewHolder.bindData. VideoViewHolder extends
 * PicViewHolder, so a video page also shows the picture and adds one CenterCropPlayerView to its
 * container on first bind. Clicks go to the callback's jumpToImageVideoBrowse with the adapter
 * position and a playback position.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectPicVideoVO
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.tradecore.R
import unnamed.CenterCropPlayerView
import unnamed.NetworkUtil

/**
 * 投放图片轮播
 */
class ProjectPicAndVideoAdapter(private val callback: ProjectPicAndVideoView.Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        private const val TYPE_PIC = 0
        private const val TYPE_VIDEO = 1

    }

    /**
     * Starts empty, so the carousel has no pages until setDataList supplies a list. It is only
     * ever replaced as a whole, never mutated here.
     */
    private var dataList: List<ProjectPicVideoVO> = emptyList()

    fun setDataList(dataList: List<ProjectPicVideoVO>) {
        this.dataList = dataList
        // The list is swapped by reference with no diffing, so every visible page is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Positions outside the list fall back to the picture type instead of throwing.
        return dataList.getOrNull(position)?.let {
            if (it.isVideo) {
                TYPE_VIDEO
            } else {
                TYPE_PIC
            }
        } ?: TYPE_PIC
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_VIDEO) {
            val itemView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.project_v2_head_video, parent, false)
            VideoViewHolder(itemView, callback)
        } else {
            val itemView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.project_v2_head_picture, parent, false)
            PicViewHolder(itemView, callback)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // VideoViewHolder is a PicViewHolder, so this branch binds both types, and the virtual
        // bindData call reaches the video override.
        if (holder is PicViewHolder) {
            holder.bindData(dataList.getOrNull(position))
        }
    }

    open class PicViewHolder constructor(itemView: View, val callback: ProjectPicAndVideoView.Callback) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Null when the layout has no img_bg, in which case bindData does nothing.
         */
        protected var imageView: MoImageView? = null

        init {
            // Picture pages open the browser at playback position 0. VideoViewHolder replaces this
            // listener in its own init, which runs after this one.
            itemView.setOnClickListener {
                callback.jumpToImageVideoBrowse(bindingAdapterPosition, 0)
            }

            imageView = itemView.findViewById(R.id.img_bg)

        }

        open fun bindData(vo: ProjectPicVideoVO?) {
            imageView?.setUrl(vo?.picUrl)
        }

    }

    inner class VideoViewHolder(itemView: View, callback: ProjectPicAndVideoView.Callback) :
        PicViewHolder(itemView, callback) {

        var videoViewController: CenterCropPlayerView? = null

        init {
            // Replaces the parent's listener so browsing resumes from the player's current
            // position, or from 0 before the player exists.
            itemView.setOnClickListener {
                callback.jumpToImageVideoBrowse(
                    bindingAdapterPosition,
                    videoViewController?.getCurrentPosition2()?.toInt() ?: 0
                )
            }

        }

        override fun bindData(vo: ProjectPicVideoVO?) {
            super.bindData(vo)

            // The player is created once per holder and kept across rebinds, so later binds only
            // pass new data to it.
            if (videoViewController == null) {
                val controller = CenterCropPlayerView(itemView.context)

                flContainer.addView(controller.videoView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                controller.setOnVideoClickListener {
                    // Without a connection only a toast is shown; there is no playback and no
                    // jump.
                    if (!NetworkUtil.isConnected(itemView.context)) {
                        BricksToastUtil.show("请检查网络设置")
                        return@setOnVideoClickListener
                    }
                    // On a non-Wi-Fi network the toast warns about data use, but playback still
                    // goes ahead.
                    if (!NetworkUtil.isWifi(itemView.context)) {
                        BricksToastUtil.show("当前为非Wi-Fi网络环境，注意流量消耗哦")
                    }

                    // When the controller reports it cannot play in place, the tap opens the
                    // browser at the current playback position instead.
                    if (controller.canPlay()) {
                        controller.doPlay(false, true)
                    } else {
                        callback.jumpToImageVideoBrowse(bindingAdapterPosition, controller.getCurrentPosition2().toInt())
                    }
                }

                videoViewController = controller

            }

            // A null vo skips this call, so the player keeps whatever data it was last given.
            vo?.apply {
                videoViewController?.bindData(this)
            }

        }

        // 视频容器
        private val flContainer: FrameLayout = itemView.findViewById(R.id.video_container)

    }

}
