/*
 * Scales and slides ViewPager2 pages so the page at the centre is full size and the pages beside
 * it look smaller and are pulled toward it.
 */
package com.taobao.movie.android.app.member.ui.templatetransformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class TemplatePageTransformer : ViewPager2.PageTransformer {

    //position  0 表示中间位置
    //-1表示前一项 1表示后一项
    private val offsetRatio = 0.23f

    private val minScale = 0.8f
    override fun transformPage(view: View, position: Float) {
        // The offset is 23% of the page width. For example, a 1000px page gives 230px.
        val offset = (view.width * offsetRatio).toInt()
        when {
            position < -1.0F -> {//最左边的缩小后的item
                view.run {
                    scaleX = minScale
                    scaleY = minScale
                    translationX = -offset.toFloat()
                }
            }
            position > 1.0F -> {//最右边的缩小后的item
                view.run {
                    translationX = offset.toFloat()
                    scaleX = minScale
                    scaleY = minScale
                }
            }
            else -> {
                view.run {
                    // At position 0.5 the page moves left by 115px on a 1000px page. Its scale is
                    // max(0.8, 0.5) = 0.8, so the scale reaches its 0.8 floor once |position| is
                    // 0.2 or more.
                    translationX = -offset * position
                    val scale = Math.max(minScale, 1 - Math.abs(position))
                    scaleX = scale
                    scaleY = scale
                }
            }
        }
    }
}
