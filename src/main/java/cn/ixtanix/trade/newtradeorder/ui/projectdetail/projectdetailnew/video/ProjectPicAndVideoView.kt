/*
 * Header carousel for a project page: a ViewPager2 of pictures and videos with a page counter, a
 * mute button and a gradient mask tinted from a poster. bindView must run first so that the
 * adapter, video manager, callback and page listener exist before setDataList fills the pager.
 * Each page selection sends an exposure event, updates the counter and hands the selected page's
 * video controller to the manager. It then downloads the poster stored by setPoster. The image
 * listener calls onColorPicked, which animates the mask gradient and passes the color on to the
 * Callback.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectPicVideoVO
import com.alibaba.pictures.bricks.view.BricksIconFontTextView
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.tradecore.R
import kotlin.math.ceil
import unnamed.ClickTrackBuilder
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.ShapeBuilder2
import unnamed.TouchAreaUtils
import unnamed.TrackingBuilder
import unnamed.UiUtils2
import unnamed.UtTracker

class ProjectPicAndVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {


    // 图片视频浏览器回调
    interface Callback {
        /**
         * Receives each new mask color; animate is false for the fallback color used when no
         * poster color is available.
         */
        fun onPickColor(color: Int, animate: Boolean)
        /**
         * Not called in this class; the callback is handed to the adapter.
         */
        fun jumpToImageVideoBrowse(position: Int, index: Int)
    }

    private val viewPager: ViewPager2
    private val tvPageNum: TextView
    private val iconMute: BricksIconFontTextView
    private val maskView: View
    private var callback: Callback? = null

    private var dataList: List<ProjectPicVideoVO> = emptyList()
    private var adapter: ProjectPicAndVideoAdapter? = null
    private var videoManager: ProjectDetailVideoManager? = null
    private var projectId: String? = null
    private var poster: String? = null
    /**
     * Last color applied to the mask. It stays null until the first pick, which decides whether
     * onColorPicked animates from an old color or sets the gradient outright.
     */
    private var currentColor: Int? = null
    /**
     * Fixed at true, so every page selection takes its color from the poster, not from the page's
     * own picture.
     */
    private val IS_ONLY_POSTER: Boolean = true

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.project_v2_pic_and_video, this, true)
        viewPager = findViewById(R.id.viewpager)
        tvPageNum = findViewById(R.id.tv_page_num)
        iconMute = findViewById<BricksIconFontTextView>(R.id.icon_mute).apply {
            setOnClickListener { onMuteClick(this@ProjectPicAndVideoView, it) }
            TouchAreaUtils.expandTouchAreaLater(this, DisplayHelper.dpToPxInt(10f))
        }
        maskView = findViewById(R.id.mask_layer)
    }

    private fun onMuteClick(view: ProjectPicAndVideoView, v: View) {
        // The order matters: toggle first, then redraw the icon from the manager's new state, then
        // report the click.
        videoManager?.doMute()
        bindMuteIcon()
        ClickTrackBuilder().apply {
            setSpm("top.mute")
            projectId?.let { addParam { "item_id" to it } }
            send()
        }
    }

    private fun bindMuteIcon() {
        // A null manager counts as muted, so the icon shows voice-off unless a manager reports
        // isMute false.
        if (videoManager?.isMute != false) {
            iconMute.setText(R.string.iconfont_voice_off)
        } else {
            iconMute.setText(R.string.iconfont_voice_on)
        }
    }

    /**
     * Three stops of one color, going from transparent through 60% to opaque; any alpha already in
     * color is replaced.
     */
    private fun getGradientColors(color: Int): IntArray {
        return intArrayOf(
            getColorByAlpha(color, 0f),
            getColorByAlpha(color, .6f),
            getColorByAlpha(color, 1f),
        )
    }

    private fun getColorByAlpha(color: Int, alpha: Float): Int {
        // Alpha 1f gives 255 and 0f gives 0; fractional products are truncated by toInt.
        return ColorUtils.setAlphaComponent(color, (0xff * alpha).toInt())
    }

    /**
     * Must precede setDataList: it creates the adapter around the callback and starts listening
     * for page selections.
     */
    fun bindView(projectId: String, videoManager: ProjectDetailVideoManager, callback: Callback) {
        this.projectId = projectId
        this.videoManager = videoManager
        this.callback = callback
        this.adapter = ProjectPicAndVideoAdapter(callback)
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(scrollListener)
    }

    // 切换数据使用
    fun setDataList(dataList: List<ProjectPicVideoVO>) {
        // Stops and detaches the previous list's video before the adapter contents change.
        videoManager?.stop(true)
        videoManager?.setController(null)
        // Captured before the swap. When the pager already sits on page 0, setCurrentItem(0)
        // brings no new selection, and scrollListener would skip position 0 anyway. Page 0 is
        // therefore selected by hand, posted so that the new view holders are laid out first.
        val reselectFirst = this.dataList.isNotEmpty() && viewPager.currentItem == 0
        this.dataList = dataList
        adapter?.setDataList(dataList)
        viewPager?.setCurrentItem(0, false)
        if (reselectFirst && dataList.isNotEmpty()) {
            viewPager.post { doPageSelected(0) }
        }
        // The counter shows only for two or more items and starts at 1/size.
        if (dataList.size > 1) {
            tvPageNum.visibility = View.VISIBLE
            tvPageNum.text = "1/${dataList.size}"
        } else {
            tvPageNum.visibility = View.GONE
        }
        // The initial mute-icon state depends only on whether the first item has a video URL, and
        // exposure is submitted only when the icon is shown; doPageSelected later sets the icon
        // per page.
        iconMute.visibility = if (dataList.firstOrNull()?.videoSrcUrl.isNullOrEmpty()) {
            View.GONE
        } else {
            TrackingBuilder().apply {
                setView(iconMute)
                setSpm("top.mute")
                projectId?.let { addProperty { "item_id" to it } }
                submit()
            }
            View.VISIBLE
        }
    }

    /**
     * Sets the mask gradient directly without touching currentColor, so the next onColorPicked
     * still compares against and animates from the last picked color.
     */
    fun setMaskViewColor(color: Int) {
        ShapeBuilder2.create().gradientColors(getGradientColors(color)).applyTo(maskView)
    }

    /**
     * Only stored here; it is read at the next page selection.
     */
    fun setPoster(poster: String?) {
        this.poster = poster
    }

    private val scrollListener = object : ViewPager2.OnPageChangeCallback() {
        // Starts at -1 so the first selection of page 0 is handled; repeats of the same position
        // are ignored.
        private var lastPosition = -1

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                // Dragging pauses playback; the next selection stops it and starts the new page's
                // video, if any.
                videoManager?.pause()
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // 滑动时调整静音图标位置
            if (positionOffsetPixels <= iconMute.left) {
                iconMute.translationX = 0f - positionOffsetPixels
            } else {
                iconMute.translationX = DisplayHelper.screenWidth()
                    .toFloat() - positionOffsetPixels + iconMute.left - iconMute.width
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Guards against handling the same page twice, for example after setDataList resets to
            // 0.
            if (lastPosition == position) {
                return
            }
            lastPosition = position
            doPageSelected(position)
        }
    }

    private fun doPageSelected(position: Int) {
        // 埋点
        UtTracker.with(viewPager).spm("top.item_$position").exposureId("project_head_${projectId}_$position")
            .param("item_id", projectId).expose()
        tvPageNum.text = "${position + 1}/${dataList.size}"
        // Stop the old video, then look up the selected holder in ViewPager2's inner RecyclerView,
        // its first child. If no VideoViewHolder is bound at this position, the icon is hidden and
        // the controller cleared.
        videoManager?.stop(false)
        (viewPager.get(0) as? RecyclerView)?.findViewHolderForAdapterPosition(position)
            ?.let { it as? ProjectPicAndVideoAdapter.VideoViewHolder }?.let {
                iconMute.visibility = View.VISIBLE
                videoManager?.setController(it.videoViewController)
                videoManager?.play()
            } ?: kotlin.run {
            iconMute.visibility = View.GONE
            videoManager?.setController(null)
        }

        if (IS_ONLY_POSTER) {
            getPosterImgColor(poster)
            return
        }

        MoImageDownloader
            .with(viewPager.context)
            .load(dataList.getOrNull(position)?.picUrl, DisplayHelper.screenWidth() shr 2, DisplayHelper.screenHeight() shr 2)
            .download(ProjectInfoImageListener(this))
    }

    private fun getPosterImgColor(poster: String?) {
        // With no poster, the fixed fallback color is reported without animation.
        if (poster.isNullOrEmpty()) {
            onColorPicked(ColorResolver.getColor(R.color.bricks_2e333e), false)
        } else {
            // The poster is requested at only 22x29 dp before FilmInfoImageListener samples its
            // color.
            MoImageDownloader
                .with(viewPager.context)
                .load(poster, DisplayHelper.dpToPxInt(22f), DisplayHelper.dpToPxInt(29f))
                .download(FilmInfoImageListener(this))
        }
    }

    // listeners转发回调
    internal fun onColorPicked(color: Int, animate: Boolean) {
        // Repeating a color does nothing, so re-selecting pages with the same poster fires no
        // callback or animation.
        if (currentColor == color) {
            return
        }
        callback?.onPickColor(color, animate)
        // With a previous color, this animates over 300 ms from it to the new one. It reuses the
        // mask's GradientDrawable or installs one built from the old color. On the very first
        // pick, the gradient is set at once instead.
        currentColor?.let {
            ValueAnimator.ofObject(ArgbEvaluator(), it, color).setDuration(300)
                .apply {
                    val drawable = maskView.background as? GradientDrawable
                        ?: ShapeBuilder2.create().gradientColors(getGradientColors(it)).build().apply {
                            maskView.background = this
                        }
                    addUpdateListener { valueAnimator ->
                        updateMaskGradient(drawable, this@ProjectPicAndVideoView, valueAnimator)
                    }
                    start()
                }
        } ?: kotlin.run {
            maskView.background = ShapeBuilder2.create().gradientColors(getGradientColors(color)).build()
        }
        // Updated last, after the old value has served as the animation's start.
        currentColor = color
    }

    private fun updateMaskGradient(drawable: GradientDrawable, view: ProjectPicAndVideoView, it: ValueAnimator) {
        (it.animatedValue as? Int)?.let {
            drawable.setColors(view.getGradientColors(it))
        }
    }

    fun resetHeight() {
        // 视频宽高是16:9
        var height = ceil((UiUtils2.getScreenWidth() * 9 / 16f)).toInt()
        height -= DisplayHelper.dpToPxInt(27f)
        // Needs layoutParams to exist, so the view must already be in a parent. The view and the
        // pager get the same height, and requestLayout applies it.
        layoutParams.height = height
        viewPager.layoutParams.height = height
        requestLayout()
    }
}
