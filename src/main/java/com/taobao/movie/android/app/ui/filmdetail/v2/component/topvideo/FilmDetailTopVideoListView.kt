/*
 * A horizontal strip of video cards that highlights whichever card is currently playing. bindData
 * rebuilds the adapter with one TopVideoItem per video and marks the first one as playing.
 * updatePlayingPosition then moves the highlight by unmarking the old item and marking the new
 * one, with currentPlayPosition as the state shared between the two calls. Each item binds its
 * card, reports an exposure with tracking args, and on click calls videoClickListener and reports
 * a click.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.topvideo

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.listitem.recycle.CustomRecyclerAdapter
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import unnamed.DensityUtil
import unnamed.Logger
import unnamed.appendSpmdIndex

class FilmDetailTopVideoListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val recyclerView: RecyclerView
    private var userTrackAction: Action? = null
    private val adapter: CustomRecyclerAdapter
    /**
     * Index of the highlighted item, or -1 when none is; it should match the one item whose
     * playingPosition equals its own position.
     */
    private var currentPlayPosition = 0
    private var videoList: List<SmartVideoMo>? = null
    var videoClickListener: RecyclerExtDataItem.OnItemEventListener<SmartVideoMo>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_film_detail_top_video_list, this, true)
        recyclerView = findViewById(R.id.recyclerView)

        adapter = CustomRecyclerAdapter(context)
        // 左右间距和间距
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(
            HorizontalViewItemDecoration(
                GAP, LEFT_RIGHT_MARGIN, LEFT_RIGHT_MARGIN
            )
        )
        recyclerView.adapter = adapter
    }

    val isShowing: Boolean
        get() = visibility == View.VISIBLE

    fun bindData(videoList: List<SmartVideoMo>, userTrackAction: Action?) {
        // Items are cleared first, so binding again replaces the cards instead of adding to them.
        // An empty list leaves no items, while currentPlayPosition is still reset to 0.
        adapter.clearItems()
        this.videoList = videoList
        this.userTrackAction = userTrackAction
        currentPlayPosition = 0
        for (i in videoList.indices) {
            val item: TopVideoItem = TopVideoItem(videoList[i], i)
            if (i == 0) {
                // Passing 0 makes the first item's playingPosition equal its position, so the
                // first card is highlighted before any playback update arrives.
                item.markPlayingPosition(0)
            }
            adapter.addItem(item)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 更新正在播放的位置
     */
    fun updatePlayingPosition(videoMo: SmartVideoMo, playing: Boolean) {
        // While hidden, updates are dropped and currentPlayPosition keeps its old value.
        if (!isShowing) {
            return
        }
        val oldPosition = currentPlayPosition
        val list = videoList
        // indexOf matches by equals. A video not in the list, or playing == false, gives -1, which
        // means no highlight. Example: old 0, the video at index 2 starts playing, so item 0 is
        // unmarked and item 2 is marked with 2.
        currentPlayPosition = if (playing && list != null) {
            list.indexOf(videoMo)
        } else {
            -1
        }
        Logger.log(
            "Nolan",
            "通知：oldPos:$oldPosition  newPos$currentPlayPosition"
        )
        if (oldPosition == currentPlayPosition) {
            return
        }

        // Each side is changed only when getItem returns a TopVideoItem.
        val oldItem = adapter.getItem(oldPosition)
        if (oldItem is TopVideoItem) {
            oldItem.markPlayingPosition(-1)
            // The item is flagged dirty before it is passed to notifyItemUpdated.
            oldItem.setDirty(true)
            adapter.notifyItemUpdated(oldItem)
        }
        val newItem = adapter.getItem(currentPlayPosition)
        if (newItem is TopVideoItem) {
            newItem.markPlayingPosition(currentPlayPosition)
            newItem.setDirty(true)
            adapter.notifyItemUpdated(newItem)
        }
    }

    /**
     * 水平间距和边缘间距的 ItemDecoration
     */
    inner class HorizontalViewItemDecoration(
        private val spacing: Int,
        private val startMargin: Int,
        private val endMargin: Int
    ) : RecyclerView.ItemDecoration() {

        /**
         * The first item gets startMargin on its left, or spacing if startMargin is 0. The last
         * item gets endMargin on its right. Every other item gets spacing / 2 on its right only,
         * so the gap between neighbouring cards is half of spacing.
         */
        override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
            val adapter = parent.adapter ?: return

            // 处理起始和结束的边缘间距和中间间距
            if (position == 0) {
                if (startMargin != 0) {
                    outRect.left = startMargin
                } else {
                    outRect.left = spacing
                }
            }

            // With a single item, position 0 is also the last position, so that item gets both the
            // left and the right margin.
            if (position == adapter.itemCount - 1) {
                if (endMargin != 0) {
                    outRect.right = endMargin
                } else {
                    outRect.right = spacing
                }
            } else {
                // 中间项只在右侧留出一半间距
                outRect.right = spacing / 2
            }
        }
    }

    inner class TopVideoItem internal constructor(
        private val videoMo: SmartVideoMo,
        private val position: Int
    ) : RecyclerExtDataItem<FilmDetailTopRecommendVideoViewHolder, SmartVideoMo>(videoMo) {
        /**
         * -1 means not playing. The card is highlighted only when this equals position.
         */
        private var playingPosition = -1

        override fun getLayoutId(): Int {
            return R.layout.item_film_detail_top_video
        }

        override fun onBindViewHolder(holder: FilmDetailTopRecommendVideoViewHolder?) {
            if (holder != null) {
                holder.bindData(videoMo, position == playingPosition)
                userTrackAction?.trackInfo?.let {
                    // trackInfo belongs to the shared userTrackAction and is changed on each bind,
                    // so its args hold the values of whichever item was bound last.
                    if (it.args == null) {
                        it.args = HashMap()
                    }
                    it.args.put("video_id", videoMo.id)
                    it.args.put("pullvideo_type", videoMo.subReferLabelCode)
                    it.appendSpmdIndex(position)
                    UserTrackProviderProxy.expose(holder.itemView, it)
                }
                // The click handler writes video_id and pullvideo_type again before reporting,
                // because another item's bind may have overwritten the shared args since this card
                // was bound.
                holder.itemView.setOnClickListener {
                    this@FilmDetailTopVideoListView.videoClickListener?.onEvent(0, videoMo, position)
                    userTrackAction?.trackInfo?.let { trackInfo ->
                        trackInfo.args?.put("video_id", videoMo.id)
                        trackInfo.args?.put("pullvideo_type", videoMo.subReferLabelCode)
                        UserTrackProviderProxy.click(holder.itemView, trackInfo)
                    }
                }
            }
        }

        fun markPlayingPosition(playingPosition: Int) {
            this.playingPosition = playingPosition
        }
    }

    companion object {
        /**
         * Both values are 12dp, converted to pixels once when the class loads.
         */
        private val LEFT_RIGHT_MARGIN = DensityUtil.dp2px(12F)
        private val GAP = DensityUtil.dp2px(12F)
    }
}
