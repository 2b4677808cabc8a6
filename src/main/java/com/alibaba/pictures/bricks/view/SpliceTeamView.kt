/*
 * Stacks two inflated head views side by side so that the second overlaps the right edge of the
 * first. While exactly two children exist, onMeasure makes both children squares of the row height
 * and sizes this view to 1.8 times that height. onLayout then pins the first child to the left
 * edge and the second to the right edge, so they overlap by a fifth of the height. setHeadUrl
 * loads an avatar into the first child's image.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.pictures.R
import unnamed.DensityUtil3
import unnamed.ImageLoader2

class SpliceTeamView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context!!, attrs, defStyle) {

    private val headImg: ImageView

    init {
        // When each inflate adds one child, the first layout becomes child 0 and is drawn
        // underneath child 1.
        LayoutInflater.from(this.context).inflate(R.layout.bricks_splice_head_first, this)
        LayoutInflater.from(this.context).inflate(R.layout.bricks_splice_head_second, this)

        val head1: ImageView = findViewById(R.id.id_head_first_img)
        headImg = head1
        val head2: TextView = findViewById(R.id.id_head_second_tv)
        head2.text = "?"

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount == 2) {
            var y = 0
            val child1 = getChildAt(0)
            child1.layout(0, y, child1.measuredWidth, child1.measuredHeight)

            val child2 = getChildAt(1)
            y = child2.measuredHeight
            val parentWidth = child2.measuredWidth
            child2.layout(measuredWidth - parentWidth, 0, measuredWidth, y)
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount == 2) {
            // A size of 0, as an UNSPECIFIED spec can give, falls back to 20dp.
            var heightSize = MeasureSpec.getSize(heightMeasureSpec)
            if (heightSize <= 0) {
                heightSize = DensityUtil3.dip2px(context, 20.0f)
            }
            val childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
            getChildAt(0).measure(childHeightSpec, childHeightSpec)
            getChildAt(1).measure(childHeightSpec, childHeightSpec)
            // For example, height 40 gives a 72px wide view: child 0 spans 0..40, child 1 spans
            // 32..72, and they overlap by 8px.
            val imageWidth = heightSize.toFloat()
            val offset = 0.8f * imageWidth
            setMeasuredDimension((imageWidth + offset).toInt(), heightSize)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /*
    * 设置头像url
    * */
    fun setHeadUrl(url: String?) {
        // The image is requested at 50dp square whatever the measured size, and the default user
        // icon shows while loading and on failure.
        val size = DensityUtil3.dip2px(context, 50f)
        ImageLoader2.with(context).load(url, size, size)
            .placeholder(R.drawable.bricks_uikit_user_default_icon)
            .error(R.drawable.bricks_uikit_user_default_icon)
            .into(headImg)
    }


}
