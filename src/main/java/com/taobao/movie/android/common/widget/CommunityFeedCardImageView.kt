/*
 * Sizes this image view's layout params from a target width and the source image's aspect ratio,
 * then loads the url. Height follows imageHeight / imageWidth clamped to the range [minRatio,
 * maxRatio]. Unknown dimensions fall back to 9/16 of the width, and an empty url shows a local
 * placeholder at that same height.
 */
package com.taobao.movie.android.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.taobao.movie.android.commonui.widget.TppAnimImageView
import com.taobao.movie.android.community.R

class CommunityFeedCardImageView : TppAnimImageView {

    /**
     * Lower clamp on height / width; a wide image such as 1000x400 (ratio 0.4) at width 1000 gets
     * height 560.
     */
    var minRatio: Float = 0.56F

    /**
     * Upper clamp on height / width; a tall image at width 1000 is held to height 1040.
     */
    var maxRatio: Float = 1.04F

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    fun setData(url: String?, imageWidth: Int, imageHeight: Int, width: Int) {
        // Without layout params nothing is sized or loaded, not even the placeholder.
        val lp = layoutParams ?: return
        if (url.isNullOrEmpty()) {
            lp.width = width
            lp.height = width * 9 / 16
            setUrl(null as String?)
            setLocalDrawable(R.drawable.common_pic_item_bg)
            return
        }
        if (imageWidth > 0 && imageHeight > 0) {
            // Example: an 800x600 image at width 1000 gives ratio 0.75, which is inside the
            // clamps, so the height is 750.
            val ratio = imageHeight * 1F / imageWidth
            when {
                ratio > maxRatio -> {
                    lp.width = width
                    lp.height = (width * maxRatio).toInt()
                }
                ratio < minRatio -> {
                    lp.width = width
                    lp.height = (width * minRatio).toInt()
                }
                else -> {
                    lp.width = width
                    lp.height = (width * ratio).toInt()
                }
            }
        } else {
            lp.width = width
            lp.height = width * 9 / 16
        }
        this.setUrl(url)
    }

}
