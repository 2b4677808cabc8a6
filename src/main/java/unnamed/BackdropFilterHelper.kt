/*
 * Renders a blurred backdrop behind a GXView. Before each frame of a target view (the template
 * context's view), the part of that target under the host is drawn at reduced scale into a
 * snapshot bitmap, blurred into a second bitmap, and the host is invalidated. The host's draw code
 * then calls drawBackdrop to stretch the blurred bitmap over its bounds, and drawIfNotCapturing to
 * skip content while a capture runs. The capturing, drawing and captureDepth flags are the state
 * shared between the two sides, and attachListener must run before any frame is captured.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver

import androidx.annotation.RequiresApi

import com.alibaba.gaiax.render.view.basic.GXView

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
class BackdropFilterHelper(private val hostView: GXView) {

    /**
     * Downscale divisor: buffers are width/scale by height/scale, e.g. a 400x200 host with scale 4
     * gives 100x50 bitmaps, and the snapshot canvas is scaled by 1/scale to match.
     */
    private var scale = 4
    /**
     * Passed to blurProcessor.setup; a value of 0 makes initBuffers release everything and skip
     * capture.
     */
    private var radius = 25f
    private var snapshotBitmap: Bitmap? = null
    private val blurProcessor = RenderScriptBlur()
    private var blurredBitmap: Bitmap? = null
    /**
     * Canvas over snapshotBitmap; it is created and cleared together with that bitmap.
     */
    private var snapshotCanvas: Canvas? = null

    private val paint = Paint()
    private val mSrcRect = Rect()
    private val mDstRect = Rect()
    /**
     * View whose content is captured as the backdrop; set by attachListener.
     */
    private var targetView: View? = null

    /**
     * captureDepth and capturing are raised for the whole capture so drawIfNotCapturing suppresses
     * host content; drawing is raised only around view.draw so drawBackdrop does nothing then.
     */
    private var captureDepth = 0
    private var capturing = false
    private var drawing = false

    /**
     * 绘制前将目标视图中宿主所在区域缩小绘制到快照，再模糊到blurredBitmap。
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        val intArray = IntArray(2)
        targetView?.let { view ->
            if (hostView.isShown && initBuffers()) {
                view.getLocationOnScreen(intArray)
                // x and y start as the negated target position, so adding the host position gives
                // the host's offset inside the target; e.g. target at (0,100) and host at (20,300)
                // give (20,200).
                val x = -intArray[0]
                val y = -intArray[1]

                hostView.getLocationOnScreen(intArray)
                val offsetX = x + intArray[0]
                val offsetY = y + intArray[1]
                snapshotCanvas?.let { canvas ->
                    snapshotBitmap?.let { bitmap ->
                        bitmap.eraseColor(Color.TRANSPARENT)
                        val saveCount = canvas.save()
                        capturing = true
                        captureDepth++
                        try {
                            // Scale comes first, so the following translate is in unscaled target
                            // coordinates and puts the host's top-left at the bitmap origin.
                            canvas.scale(1 / scale.toFloat(), 1 / scale.toFloat())
                            canvas.translate(-offsetX.toFloat(), -offsetY.toFloat())
                            if (view.background != null) {
                                view.background.draw(canvas)
                            }
                            // drawBackdrop draws nothing while this is true, so any call it gets
                            // during view.draw adds no blurred image or host content to the
                            // snapshot.
                            drawing = true
                            view.draw(canvas)
                            drawing = false
                        } catch (e: Exception) {
                            // 绘制异常时忽略
                        } finally {
                            // Flags are reset and the canvas restored even when drawing throws, so
                            // the host is not left suppressed.
                            drawing = false
                            capturing = false
                            captureDepth--
                            canvas.restoreToCount(saveCount)
                        }
                        // Blurring runs after the flags are cleared; invalidate makes the host
                        // redraw with the new blurred bitmap.
                        blurProcessor.blur(bitmap, blurredBitmap)
                        hostView.invalidate()
                    }
                }
            }
        }
        // Returning true lets the current frame go ahead.
        true
    }

    /**
     * Returns whether this frame should be captured. Once both bitmaps exist they are kept; both
     * are only created, and the blur processor set up, when either is null.
     */
    private fun initBuffers(): Boolean {
        // Uses layout params, not measured size; buffers are skipped when either scaled dimension
        // is not positive.
        val width = hostView.layoutParams.width
        val height = hostView.layoutParams.height

        // 1、没有半径或者size=0，则暂时不需要初始化
        if (radius == 0f || width / scale <= 0 || height / scale <= 0) {
            // E.g. width 3 with scale 4 gives 0, and a negative layout size such as MATCH_PARENT
            // also yields a non-positive value, so both lead here.
            release()
            return false
        }

        val w = width / scale
        val h = height / scale

        if (null == snapshotBitmap || null == blurredBitmap) {
            // Clears any half-built pair before creating both bitmaps again.
            releaseBitmaps()

            var aborted = false
            try {
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                snapshotBitmap = bitmap
                if (bitmap == null) {
                    aborted = true
                } else {
                    snapshotCanvas = Canvas(bitmap)
                    blurredBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    if (blurredBitmap == null) {
                        aborted = true
                    }
                }
            } catch (e: OutOfMemoryError) {
                // An OutOfMemoryError releases buffers without rethrowing; any other Throwable
                // releases and is rethrown.
                release()
            } catch (e: Throwable) {
                release()
                throw e
            }

            if (aborted) {
                release()
                return false
            }

            // Setup uses the snapshot bitmap as input and runs only when buffers are newly
            // created.
            blurProcessor.setup(hostView.context, snapshotBitmap, radius)
        }

        // With no template context every frame is captured; otherwise each captured frame uses up
        // one of count, and a count of 0 returns false.
        val context = hostView.gxTemplateContext ?: return true
        if (context.count > 0) {
            context.count = context.count - 1
            return true
        }
        return false
    }

    /**
     * Each bitmap is recycled and nulled only if present, so repeated calls change nothing
     * further.
     */
    private fun releaseBitmaps() {
        snapshotCanvas = null
        if (snapshotBitmap != null) {
            snapshotBitmap?.recycle()
            snapshotBitmap = null
        }
        if (blurredBitmap != null) {
            blurredBitmap?.recycle()
            blurredBitmap = null
        }
    }

    /**
     * Stretches the blurred bitmap from its own size to the host's layout size (left and top of
     * both rects stay 0), then runs block; both are skipped while drawing is true. With no blurred
     * bitmap, only block runs.
     */
    fun drawBackdrop(canvas: Canvas, block: () -> Unit) {
        if (!drawing) {
            blurredBitmap?.apply {
                paint.apply {
                    flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                    colorFilter = PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP)
                }
                mSrcRect.right = this.width
                mSrcRect.bottom = this.height
                mDstRect.right = hostView.layoutParams.width
                mDstRect.bottom = hostView.layoutParams.height
                canvas.drawBitmap(this, mSrcRect, mDstRect, paint)
            }
            block()
        }
    }

    fun drawIfNotCapturing(canvas: Canvas, block: () -> Unit) {
        // Content is drawn only when capturing is false and captureDepth is not positive.
        if (!capturing && captureDepth <= 0) {
            block()
        }
    }

    fun getBlurredBitmap(): Bitmap? {
        return blurredBitmap
    }

    fun getCaptureDepth(): Int {
        return captureDepth
    }

    fun getScale(): Int {
        return scale
    }

    fun release() {
        releaseBitmaps()
        blurProcessor.release()
    }

    /**
     * Registers only when the host has a backdrop filter; targetView is stored so detachListener
     * removes the listener from the same observer.
     */
    fun attachListener() {
        if (hostView.gxBackdropFilter != null) {
            targetView = hostView.gxTemplateContext?.view
            targetView?.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
        }
    }

    fun detachListener() {
        if (hostView.gxBackdropFilter != null) {
            targetView?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        }
    }

    /**
     * setDrawing, setCapturing and setCaptureDepth overwrite the same flags the pre-draw listener
     * sets and resets.
     */
    fun setDrawing(drawing: Boolean) {
        this.drawing = drawing
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    fun setCapturing(capturing: Boolean) {
        this.capturing = capturing
    }

    fun setCaptureDepth(captureDepth: Int) {
        this.captureDepth = captureDepth
    }

    fun setScale(scale: Int) {
        this.scale = scale
    }
}
