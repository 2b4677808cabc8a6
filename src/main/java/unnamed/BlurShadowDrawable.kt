/*
 * Renders a blurred fill of a path as a shadow, keeping the result in an offscreen bitmap so
 * repeated draws only copy pixels. draw() first sizes the bitmap, then repaints it only when
 * cacheValid is false, then copies it onto the target canvas. The bitmap and cacheValid are shared
 * state: any change to style, radius or bounds clears the flag so the next draw repaints.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect

/**
 * 阴影Drawable
 * 使用Bitmap缓存阴影的绘制结果
 */
class BlurShadowDrawable(shadowPath: Path) : ShadowBaseDrawable(shadowPath) {

    private val paint: Paint = Paint()
    private var cachedBitmap: Bitmap? = null
    private var cacheValid = false

    init {
        this.paint.isDither = true
        this.paint.isAntiAlias = true
        this.paint.style = Paint.Style.FILL
    }

    /**
     * 确保缓存Bitmap存在且足够大
     */
    private fun ensureBitmap() {
        // Twice the radius of margin on every side leaves room for the blur; e.g. radius 5 and
        // 100×50 bounds give a 120×70 bitmap.
        val padding = getRadius() * 4
        val bitmapWidth = (padding + Rect.width(getBounds())).toInt()
        val bitmapHeight = (padding + Rect.height(getBounds())).toInt()

        // The bitmap only grows; a smaller request reuses the larger one already held.
        if (cachedBitmap == null || 
            cachedBitmap!!.width < bitmapWidth || 
            cachedBitmap!!.height < bitmapHeight) {
            cachedBitmap?.recycle()
            cachedBitmap = Bitmap.createBitmap(
                bitmapWidth, 
                bitmapHeight, 
                Bitmap.Config.ARGB_8888
            )
            // A newly created bitmap is blank, so the shadow must be repainted.
            cacheValid = false
        }
    }

    /**
     * 绘制阴影到Bitmap
     */
    private fun drawShadowToBitmap(bitmap: Bitmap) {
        if (cacheValid) return

        val canvas = android.graphics.Canvas(bitmap)
        // Clearing is needed because a reused bitmap still holds the previous shadow.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)

        // 绘制阴影
        canvas.translate(getRadius() * 2, getRadius() * 2)
        canvas.drawPath(path, paint)

        cacheValid = true
    }

    /**
     * 重置缓存
     */
    override fun invalidateCache() {
        cacheValid = false
    }

    /**
     * 绘制阴影
     */
    public final override fun draw(canvas: Canvas) {
        ensureBitmap()
        val bitmap = cachedBitmap ?: return

        // The copy below is offset by minus twice the radius, undoing the translate used when
        // painting, so the path lands at its own coordinates with the blur margin around it.
        drawShadowToBitmap(bitmap)

        // 从缓存的Bitmap绘制
        canvas.drawBitmap(
            bitmap, 
            -getRadius() * 2, 
            -getRadius() * 2, 
            null
        )
    }

    /**
     * 应用样式
     */
    override fun applyStyle(radius: Float, color: Int, inner: Boolean) {
        invalidateCache()
        
        val blur = if (isInner) BlurMaskFilter.Blur.INNER else BlurMaskFilter.Blur.NORMAL
        paint.maskFilter = if (getRadius() == 0f) null else BlurMaskFilter(getRadius(), blur)
        paint.color = color
    }

    /**
     * 设置半径
     */
    override fun setRadius(radius: Float) {
        super.setRadius(radius)
        invalidateCache()
    }

    /**
     * 边界改变时重置缓存
     */
    override fun onBoundsChange(bounds: android.graphics.Rect) {
        super.onBoundsChange(bounds)
        invalidateCache()
    }
}
