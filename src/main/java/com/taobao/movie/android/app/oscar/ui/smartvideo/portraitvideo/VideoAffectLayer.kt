/*
 * Shows a ranking banner ("affect" data) over a video, built as a RelativeLayout that implements
 * the portrait-video affect view. It starts hidden, and onDataReceive either keeps it hidden or
 * makes it visible. onDataReceive queues the layout and styling work with post, so that work runs
 * later on the UI thread. transStyle is read inside that queued block, so setTransStyle affects
 * the next render. Vertical videos get a local mask drawable, while other videos take their
 * background image and colors from the data.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.VideoRankAffectBinding
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.utils.WidgetUtil
import unnamed.DensityUtil4
import unnamed.Logger4
import unnamed.ResourceUtils

class VideoAffectLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IPortraitVideo.IVideoAffectView {
    private val binding: VideoRankAffectBinding
    private var transStyle: Boolean = false
    private var mPageFrom = 0

    /**
     * Delegates to the one-argument constructor, so init has already run before mPageFrom is set.
     */
    constructor(context: Context, pageFrom: Int) : this(context) {
        mPageFrom = pageFrom
    }

    init {
        // Inflating with this as the parent attaches the layout's views directly to this
        // RelativeLayout.
        binding=VideoRankAffectBinding.inflate(LayoutInflater.from(context), this);
        setVisibility(View.GONE)
        // The cast requires topContent's parent to be a FrameLayout. The margin pushes the top
        // content below the status bar.
        val parms = binding.topContent.layoutParams as FrameLayout.LayoutParams
        parms.topMargin = WidgetUtil.getStatusBarHeight()
    }

    /**
     * If the asset font cannot be loaded, createFromAsset throws a RuntimeException. The exception
     * is logged and the view keeps its current typeface.
     */
    private fun setTypeface(view: TextView) {
        try {
            val typeface = Typeface.createFromAsset(getContext().getAssets(), "DIN-Bold.otf")
            if (typeface != null) {
                view.setTypeface(typeface)
            }
        } catch (e: RuntimeException) {
            Logger4.logException(e)
        }
    }

    fun isTransStyle(): Boolean {
        return transStyle
    }

    fun setTransStyle(transStyle: Boolean) {
        this.transStyle = transStyle
    }


    /**
     * A null model or a null affect hides the whole layer and skips all binding.
     */
    override fun onDataReceive(mo: SmartVideoMo?) {
        if (mo == null || mo.affect == null) {
            setVisibility(View.GONE)
            return
        }
        setVisibility(View.VISIBLE)
        post {
            val width: Int = DensityUtil4.getScreenWidth()
            // Integer division gives a 16:9 height; for example, a width of 1080 gives a height of
            // 607.
            val height = width * 9 / 16
            binding.videoSeat.getLayoutParams().width = width
            binding.videoSeat.getLayoutParams().height = height
            if (mo.verticalVideo) {
                binding.bgImage.setBackgroundResource(R.drawable.video_affect_vertical_mask)
            } else {
                binding.bgImage.setUrl(mo.affect.backgroundImage)
                binding.topContainer.setBackgroundColor(ResourceUtils.parseColor(mo.affect.backgroundColor))
                binding.bottomContainer.setBackgroundColor(ResourceUtils.parseColor(mo.affect.backgroundColor))
            }
            // The extra fill strip appears only in trans style for non-vertical videos. It is
            // colored with the same background color as the containers.
            if (transStyle && !mo.verticalVideo) {
                binding.transFix.setVisibility(View.VISIBLE)
                val parms = binding.rootAffect.layoutParams as LayoutParams
                parms.bottomMargin = DensityUtil4.dp2px(50f)
                binding.transFix.setBackgroundColor(ResourceUtils.parseColor(mo.affect.backgroundColor))
            } else {
                binding.transFix.setVisibility(View.GONE)
            }
            binding.logo.setUrl(mo.affect.backgroundLogo)
            val rankText = binding.affectRank
            setTypeface(rankText)
            binding.affectRank.setText(mo.affect.rank)
            binding.rankTitle.setText(mo.affect.rankTitle)
            // The vertical gradient runs from y=0 to the text size, and CLAMP holds the end colors
            // beyond that range.
            binding.rankTitle.getPaint().setShader(
                LinearGradient(
                    0f,
                    0f,
                    0f,
                    binding.rankTitle.getPaint().getTextSize(),
                    Color.parseColor("#FFFEFD"),
                    Color.parseColor("#FDEBCA"),
                    Shader.TileMode.CLAMP
                )
            )
            // Forces a redraw so that the shader set on the paint takes effect.
            binding.rankTitle.invalidate()
        }
    }
}
