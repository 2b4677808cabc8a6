/*
 * Feeds a RecyclerView with one image item per URL, followed by one trailing action item.
 * setImageUrls replaces the list. getItemCount adds one slot for the trailing item, and
 * getItemViewType gives the last position type 1. onCreateViewHolder then picks the holder and
 * layout from that type and from layoutMode. layoutMode must be set before holders are created,
 * because it decides the image layout and the action item's colours at creation time. Image
 * holders pass scroll, click and loaded-bitmap events to the optional action listener, while
 * outside code drives the action holder's alpha and text.
 */
package com.alibaba.pictures.bricks.view.slidingimgview

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.ImageSizeUtil
import com.alibaba.pictures.bricks.view.BricksIconFontTextView
import com.alibaba.pictures.moimage.MoImageView

import unnamed.ColorResolver
import unnamed.DensityUtil5

class SlidingTagImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only image URLs, so positions 0 to size-1 index this list and position size is the
     * action item.
     */
    private val imageUrls: MutableList<String> = mutableListOf()
    /**
     * View type of the trailing action item; image items get RecyclerView's default type 0, so the
     * two never collide.
     */
    private val lastViewType = 1

    private var actionListener: SlidingImgViewActionListener? = null
    /**
     * A value of 1 selects the scenic item layout and grey action colours, and any other value
     * uses the normal layout. It is read only when holders are created, so changing it does not
     * restyle holders that already exist.
     */
    private var layoutMode: Int = 0

    init {
        Color.parseColor("#2A2929")
    }
    
    fun setActionListener(listener: SlidingImgViewActionListener?) {
        this.actionListener = listener
    }
    
    fun getActionListener(): SlidingImgViewActionListener? {
        return actionListener
    }
    
    fun setLayoutMode(mode: Int) {
        this.layoutMode = mode
    }
    
    fun getLayoutMode(): Int {
        return layoutMode
    }
    
    // 缩放Bitmap的工具方法，inSampleSize不大于0时按1处理
    fun scaleBitmap(originalBitmap: Bitmap, inSampleSize: Int): Bitmap {
        // Integer division floors each side: a 900x600 bitmap with inSampleSize 3 becomes 300x200.
        val sampleSize = if (inSampleSize <= 0) 1 else inSampleSize
        val width = originalBitmap.width / sampleSize
        val height = originalBitmap.height / sampleSize
        return Bitmap.createScaledBitmap(originalBitmap, width, height, true)
    }
    
    fun setImageUrls(urls: List<String>) {
        // Copies the caller's list, so later changes to it do not reach the adapter; every item is
        // rebound afterwards.
        imageUrls.clear()
        imageUrls.addAll(urls)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // 额外一项用于末尾的动作视图
        return imageUrls.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // 最后一个位置显示动作视图
        return if (position == itemCount - 1) {
            lastViewType
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type check skips the action item, whose position equals imageUrls.size and has no
        // URL.
        if (holder is BasicImageViewHolder) {
            // 绑定普通的图片数据
            holder.bindData(imageUrls[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType != lastViewType) {
            // 根据布局模式选择不同的布局文件 1为scenic布局，否则为普通布局
            val layoutResId = if (layoutMode == 1) R.layout.sliding_tag_item_scenic else R.layout.sliding_tag_item
            val view = LayoutInflater.from(parent.context)
                .inflate(layoutResId, parent, false)
            BasicImageViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.sliding_action_item, parent, false)
            LastViewHolder(view)
        }
    }

    inner class LastViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: BricksIconFontTextView = itemView.findViewById(R.id.action_pager_indicator)
        private val descText: TextView = itemView.findViewById(R.id.action_pager_text)

        init {
           // Runs once per created holder, using the adapter's layoutMode at that moment.
           if (getLayoutMode() == 1) {
               descText.setTextColor(android.graphics.Color.parseColor("#69717C"))
               icon.setTextColor(android.graphics.Color.parseColor("#69717C"))
           }
        }
        // 外部设置拖拽进度透明度
        fun setAlph(progress: Float) {
            // Clamps to 0..1, so -0.2 gives 0, 1.5 gives 1 and 0.4 stays 0.4.
            val alpha = when {
                progress < 0f -> 0f
                progress > 1f -> 1f
                else -> progress
            }
            descText.alpha = alpha
            icon.alpha = alpha
        }

        fun setJumpActionDescText() {
            descText.text = ColorResolver.resolveText(R.string.venue_release_goto_commentdetail)
            // Release-to-jump state; the 270 degree rotation points the icon the opposite way from
            // the 90 degree keep-dragging state.
            icon.rotation = 270f
        }

        fun setKeepDragDescText() {
            descText.text = ColorResolver.resolveText(R.string.venue_scroll_to_commentdetail)
            icon.rotation = 90f
        }
    }

    inner class BasicImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageListView: MoImageView = itemView.findViewById(R.id.sliding_item)
        private val defaultImg: MoImageView = itemView.findViewById(R.id.sliding_item_default)


        fun bindData(url: String, position: Int) {
            // Shows the placeholder again, because a recycled holder may have hidden it after an
            // earlier load.
            defaultImg.visibility = View.VISIBLE
            
            // 滑动到图片位置
            getActionListener()?.scrollOnPosition(imageListView, position)
            
            // 加载结果回调
            imageListView.setRequestListener(object : MoImageView.SimpleRequestListener {

                override fun onLoadFailed(e: Exception?, currentUrl: String?): Boolean {
                    defaultImg.visibility = View.VISIBLE
                    return true
                }

                override fun onResourceReady(resource: Any?, currentUrl: String?, width: Int, height: Int): Boolean {
                    defaultImg.visibility = View.GONE
                    // Only Bitmap resources are reported, shrunk to a third per side, together
                    // with the URL that loaded them.
                    if (resource is Bitmap) {
                        getActionListener()?.onImgCacheLoadSuccess(currentUrl, scaleBitmap(resource, 3))
                    }
                    return false
                }

            })
            
            // 设置图片尺寸限制
            val context = itemView.context
            val displayMetrics = DensityUtil5.getDisplayMetrics6(context)
            // Requests the screen width in pixels, or 450dp in pixels when no metrics are
            // available; the height is fixed at 200dp.
            val screenWidth = if (displayMetrics != null) {
                com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(displayMetrics)
            } else {
                DensityUtil5.dpToPx(context, 450f) // 默认宽度
            }
            val imageHeight = DensityUtil5.dpToPx(context, 200f)
            val customUrl = ImageSizeUtil.resizeUrl(url, screenWidth, imageHeight)
            // 展示图片
            imageListView.setUrl(customUrl)
            
            // 添加点击事件
            imageListView.setOnClickListener { getActionListener()?.onClickImage(position) }
        }
    }
}
