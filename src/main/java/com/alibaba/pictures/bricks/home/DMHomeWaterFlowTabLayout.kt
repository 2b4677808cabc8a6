/*
 * A tab layout with its own item layout and an indicator background image whose URL is set at
 * construction. When that image loads as an animated drawable, any playback in progress is
 * stopped, the loop count is set to one and playback starts again.
 */
package com.alibaba.pictures.bricks.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import com.alibaba.pictures.R
import com.velnotor.onearch.adapter.widget.OneTabLayout
import com.taobao.phenix.animate.AnimatedImageDrawable
import unnamed.ImageUrlHelper

class DMHomeWaterFlowTabLayout(context: Context, attrs: AttributeSet?) : OneTabLayout(context, attrs) {

    init {
        selectedIndicatorBackgroundUrl = ImageUrlHelper.getUrl("tab_indicator_anim.png")
    }

    override fun getItemLayoutId(): Int {
        return R.layout.bricks_dm_home_water_flow_tab_layout_item
    }

    override fun onLoadIndicatorBackgroundSuccess(imageView: ImageView, drawable: Drawable) {
        imageView.setImageDrawable(drawable)
        if (drawable is AnimatedImageDrawable) {
            val animatedImageDrawable = drawable as AnimatedImageDrawable
            // Stopping first means start begins a new run with the one-loop limit set just below.
            if (animatedImageDrawable.isPlaying) {
                animatedImageDrawable.stop()
            }
            animatedImageDrawable.setMaxLoopCount(1)
            animatedImageDrawable.start()
        }
    }
}
