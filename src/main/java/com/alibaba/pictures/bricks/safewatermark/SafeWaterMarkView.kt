/*
 * A full-size overlay that tiles the cached watermark bitmap across its area at low opacity.
 * updateInfo reads the bitmap from SafeWaterMarkCacheStore and caches its size and the paint
 * alpha. It runs at construction and again on every attach, so a bitmap stored after construction
 * appears once the view is attached; draw only reads those cached fields.
 */
package com.alibaba.pictures.bricks.safewatermark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.youku.arch.v3.util.LogUtil
import kotlin.jvm.JvmOverloads
import unnamed.AppEnvironment

class SafeWaterMarkView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val paint = Paint()
    private var originalBitmap: Bitmap? = null
    private var bitmapWidth = 0
    private var bitmapHeight = 0

    init {
        updateInfo()
    }

    /**
     * Returning false means this view never consumes touches, so taps pass through to the views
     * underneath.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    /**
     * With the config at 0 this returns DEFAULT_ALPHA, 10. A negative value or one above 13 is
     * clamped to 13, except in debug builds, where any nonzero config is used as it is.
     */
    private fun calculateBitmapAlpha(): Int {
        var alpha = SafeWaterMarkManager.instance.getAlphaConfig()
        if (alpha == 0) {
            alpha = DEFAULT_ALPHA
        }
        if (alpha > MAX_ALPHA || alpha < 0) {
            alpha = MAX_ALPHA
        }
        if (AppEnvironment.instance.debugable() && SafeWaterMarkManager.instance.getAlphaConfig() != 0) {
            //调试环境下直接使用配置值，不做限制
            alpha = SafeWaterMarkManager.instance.getAlphaConfig()
        }
        return alpha
    }

    private fun getRenderBitmap(): Bitmap? {
        return SafeWaterMarkCacheStore.instance.getCachedBitmap()
    }

    public override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val bitmap = this.originalBitmap
        if (bitmap == null || bitmap.isRecycled) {
            LogUtil.d(TAG, "draw no bitmap")
            return
        }
        try {
            LogUtil.d("WaterMarkView", "draw")
            val viewHeight = this.height
            val viewWidth = this.width
            if (viewHeight <= 0 || viewWidth <= 0 || this.bitmapWidth <= 0 || this.bitmapHeight <= 0) {
                return
            }
            // Example: a 1080x1920 view with a 320x200 bitmap gives 3 columns plus one extra, and
            // 9 rows plus one for the 120px remainder. The extra column fills the right edge left
            // by truncation and by the row shift.
            val avideViewWidth = viewWidth / bitmapWidth
            var avideViewHeight = viewHeight / bitmapHeight
            if (viewHeight % bitmapHeight > 0) {
                avideViewHeight += 1
            }
            val avideViewWidth2 = avideViewWidth + 1
            // Each row shifts left by this value times its row index, so a 320px-wide bitmap gives
            // 2px per row and a diagonal stagger.
            val bitmapRate = Math.round(bitmapWidth.toFloat() / 160.0f)
            for (i in 0 until avideViewHeight) {
                for (j in 0 until avideViewWidth2) {
                    val left = (j * bitmapWidth - bitmapRate * i).toFloat()
                    val top = (i * bitmapHeight).toFloat()
                    canvas.drawBitmap(this.originalBitmap!!, left, top, this.paint)
                }
            }
        } catch (th: Throwable) {
            LogUtil.e(TAG, th)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtil.d(TAG, "onAttachedToWindow")
        updateInfo()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.d(TAG, "onDetachedFromWindow")
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun updateInfo() {
        LogUtil.d(TAG, "init")

        this.originalBitmap = getRenderBitmap()
        // On a null or recycled bitmap the previous size and alpha stay as they were, and draw
        // returns early because it repeats this check.
        if (this.originalBitmap == null || originalBitmap!!.isRecycled) {
            return
        }

        bitmapHeight = this.originalBitmap!!.getHeight()

        bitmapWidth = this.originalBitmap!!.getWidth()

        //计算透明度设置
        val alpha = calculateBitmapAlpha()
        paint.alpha = alpha
    }

    companion object {
        const val TAG = "SafeWaterMarkView"
        const val MAX_ALPHA = 13
        const val DEFAULT_ALPHA = 10
        const val TEST_ALPHA = 80
    }

}
