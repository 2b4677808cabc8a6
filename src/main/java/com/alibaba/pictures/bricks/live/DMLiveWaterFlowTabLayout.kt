/*
 * Tab layout for the live water flow feed, with its own item layout and a remote image as the
 * indicator background. When that image loads as an animated drawable, its animation is stopped,
 * limited to one loop and started again, so it plays once per load.
 */
package com.alibaba.pictures.bricks.live

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import com.alibaba.pictures.R
import com.velnotor.onearch.adapter.widget.OneTabLayout
import com.taobao.phenix.animate.AnimatedImageDrawable
import unnamed.LiveImageUrls

class DMLiveWaterFlowTabLayout(context: Context, attrs: AttributeSet?) : OneTabLayout(context, attrs) {

    override fun getItemLayoutId(): Int {
        return R.layout.bricks_dm_live_water_flow_tab_layout_item
    }

    init {
        setSelectedIndicatorBackgroundUrl(LiveImageUrls.url("bg_live_feed_indicator.png"))
    }

    override fun onLoadIndicatorBackgroundSuccess(imageView: ImageView, drawable: Drawable) {
        imageView.setImageDrawable(drawable)
        // Drawables that are not animated are only set; a playing animation is stopped first so
        // that start begins it afresh.
        val drawable = drawable as? AnimatedImageDrawable
        if (drawable != null) {
            if (drawable.isPlaying) {
                drawable.stop()
            }
            drawable.setMaxLoopCount(1)
            drawable.start()
        }
    }

}
