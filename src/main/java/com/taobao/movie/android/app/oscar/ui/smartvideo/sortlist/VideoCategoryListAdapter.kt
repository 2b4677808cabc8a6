/*
 * Adapts a vertical video list into GaiaX-rendered cells, followed by one footer row. The footer
 * sits at position dataList.size. The caller owns dataList, appends to it, and then calls
 * updateLoadState to report the new rows and the footer state. A click records its position and
 * forwards it to the listener. Highlighting moves only when the caller later calls setPlayingMo,
 * which rebinds the clicked row and the previously highlighted row. During binding, each item is
 * marked as playing when it equals playingMo.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.velnotor.gaiax.container.gaiax.PictureGaiaXEventProvider
import com.velnotor.gaiax.container.gaiax.PictureGxTemplate
import com.velnotor.gaiax.container.local.PictureLocalGaiaXViewHolder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.VideoCerticalRefreshFooterBinding
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import unnamed.ClickTrackBuilder
import unnamed.DisplayUtils6
import unnamed.TrackingBuilder

/**
 * 纵向视频列表RV适配器
 */
class VideoCategoryListAdapter(private val dataList: List<SmartVideoMo>) :
    RecyclerView.Adapter<ViewHolder>() {
    private val itemType = 1
    private val footType = 2
    /**
     * Drives only the footer row's appearance.
     */
    private var loadState: STATE = STATE.LOADING_COMPLETE
    private var playingMo: SmartVideoMo? = null
    /**
     * -1 means no row is known yet. Binding a playing item also updates this value.
     */
    private var highlightedPosition = -1
    private var clickedPosition = -1
    fun getLoadState(): STATE {
        return loadState
    }

    fun setPlayingMo(playingMo: SmartVideoMo?) {
        this.playingMo = playingMo
        notifyItemChanged(clickedPosition)
        notifyItemChanged(highlightedPosition)
        // The clicked row becomes the highlighted row, so the next call clears it.
        highlightedPosition = clickedPosition
    }

    /**
     * 更新加载状态
     *
     * @param loadState 状态
     */
    fun updateLoadState(loadState: STATE, newRowVideoCount: Int = 0) {
        // dataList must already contain the new items. For example, if the list grew from 10 to 16
        // and newRowVideoCount is 6, the footer at position 16 is refreshed and positions 10 to 15
        // are inserted.
        this.loadState = loadState
        // 更新item底部状态
        notifyItemChanged(dataList.size)
        // 插入数据
        if (newRowVideoCount > 0) {
            notifyItemRangeInserted(
                dataList.size - newRowVideoCount,
                newRowVideoCount
            )
        }
    }

    enum class STATE {
        LOADING, LOADING_COMPLETE, LOADING_END
    }

    /**
     * 数据条数加上底部Footer
     *
     */
    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    /**
     * 获取类型
     *
     * @param position 位置
     * @return type
     */
    override fun getItemViewType(position: Int): Int {
        // True only when position equals dataList.size, which is the footer position.
        return if (position + 1 == itemCount) {
            footType
        } else itemType
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(mOnItemClickLitener: OnItemClickListener) {
        this.onItemClickListener = mOnItemClickLitener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is PictureLocalGaiaXViewHolder) {
            val gaiaXTemplate = PictureGxTemplate(
                "tpp",
                "tpp_verical_more_video_cell",
                "99",
                ""
            )
            val heightDiv = DisplayUtils6.getHeightDiv().toFloat()
            val mo: SmartVideoMo = dataList[holder.bindingAdapterPosition]
            val trackBuilder: TrackingBuilder = TrackingBuilder().apply {
                view = holder.itemView
                sendImmediately = true
                pageName = "FastVideoListExpose"
                // The exposure event is sent on every bind, indexed by the current adapter
                // position.
                spm = "list.ditem[" + holder.bindingAdapterPosition + "]"
                addProperty {
                    "show_id" to mo.showId
                }
            }

            trackBuilder.submit()

            // Compared with ==, which uses SmartVideoMo's equals.
            if (mo == playingMo) {
                highlightedPosition = holder.bindingAdapterPosition
                //如果传这个，就是要高亮显示
                mo.__isplaying = "1";
            } else {
                mo.__isplaying = "0";
            }
            // The playing flag is serialized with the model, so the template receives it as data.
            val json: JSONObject = JSON.toJSON(mo) as JSONObject
            holder.renderGaiaX(
                gaiaXTemplate,
                json,
                heightDiv,
                holder.bindingAdapterPosition,
                object : PictureGaiaXEventProvider(holder.context) {
                    override fun onItemViewClick(itemView: View, data: JSONObject?, position: Int) {

                        ClickTrackBuilder().apply {
                            eventId = "FastVideoListClick"
                            spm =
                                "list.ditem[" + (holder as PictureLocalGaiaXViewHolder).bindingAdapterPosition + "]"
                            addParam { "show_id" to mo.showId }
                        }.send()

                        // The position comes from the GaiaX callback. The highlight does not
                        // change until setPlayingMo is called.
                        clickedPosition = position
                        onItemClickListener?.onItemClick(itemView, position)
                    }
                }
            )
        } else if (holder is FootViewHolder) {
            // LOADING shows the spinner. LOADING_COMPLETE keeps the spinner's space but hides it.
            // LOADING_END swaps the spinner for the no-more text.
            when (loadState) {
                STATE.LOADING -> {
                    holder.binding.progressView.visibility = View.VISIBLE
                    holder.binding.noMoreText.visibility = View.GONE
                }
                STATE.LOADING_COMPLETE -> {
                    holder.binding.progressView.visibility = View.INVISIBLE
                    holder.binding.noMoreText.visibility = View.GONE
                }
                STATE.LOADING_END -> {
                    holder.binding.progressView.visibility = View.GONE
                    holder.binding.noMoreText.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == footType) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.video_certical_refresh_footer, parent, false)
            return FootViewHolder(view)
        }
        return PictureLocalGaiaXViewHolder(parent.context)
    }

    /**
     * Counts the data items only, excluding the footer.
     */
    fun getDataCount(): Int {
        return dataList.size
    }

    class FootViewHolder(itemView: View) : ViewHolder(itemView) {
        val binding: VideoCerticalRefreshFooterBinding

        init {
            binding = VideoCerticalRefreshFooterBinding.bind(itemView)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
