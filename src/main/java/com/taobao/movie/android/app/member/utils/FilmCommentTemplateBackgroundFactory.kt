/*
 * Builds share-card background bitmaps for film comment templates by loading remote images and
 * compositing them onto a new ARGB_8888 canvas. generateBackground chooses a path by template id.
 * Id 1 draws a fixed full-screen image. Other ids blur a downscaled poster and extract its
 * dominant color on background coroutines, then paint that color, the blurred poster, and top and
 * bottom fades. The film and letter styles stack width-scaled image strips down to the requested
 * height, and the blur results and colors are kept per poster URL in shared synchronized maps.
 */
package com.taobao.movie.android.app.member.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import androidx.core.graphics.drawable.toBitmap
import com.taobao.movie.android.commonui.utils.BackgroundManager
import com.taobao.movie.android.commonutil.kotlin.isValid
import com.taobao.movie.android.commonutil.kotlin.loadBitmap
import com.taobao.movie.android.home.R
import kotlinx.coroutines.async
import unnamed.BitmapUtils
import unnamed.CoroutineScopes
import unnamed.DensityUtil
import unnamed.DispatcherHolder
import unnamed.Logger
import unnamed.ResourceUtils
import java.util.Collections
import kotlin.math.min

object FilmCommentTemplateBackgroundFactory {

    /**
     * Dominant color per poster URL, written from the async color job on the default dispatcher
     * and read by callers, so access goes through a synchronized map.
     */
    private val colorCache: MutableMap<String, Int> = Collections.synchronizedMap(mutableMapOf<String, Int>())
    /**
     * Blurred poster per URL, stored only when the blur returns non-null; this object never
     * removes entries, so later calls with the same poster reuse them.
     */
    private val bitmapCache: MutableMap<String, Bitmap> = Collections.synchronizedMap(mutableMapOf<String, Bitmap>())

    /**
     * Result is screen-wide and `height` tall; when `height` exceeds the poster's drawn area, the
     * rest keeps the flat dominant color painted first.
     */
    suspend fun generateBackground(context: Context, poster: String, templateId: Int, height: Int = DensityUtil.getScreenHeight()): Bitmap? {
        Logger.log("FilmCommentTemplateBackgroundFactory", "download poster: $poster on thread: ${Thread.currentThread().name}")
        // 模板 1 使用单层背景
        if (templateId == 1) {
            return getOneLayerBackground(context, height)
        }
        // The poster is fetched at a third of screen size because it is only blurred and
        // color-sampled here.
        val w = DensityUtil.getScreenWidth() / 3
        val h = DensityUtil.getScreenHeight() / 3
        val bitmap = context.loadBitmap(poster, w, h)
        Logger.log("FilmCommentTemplateBackgroundFactory", "finish download poster, width: ${bitmap?.width}, height: ${bitmap?.height}")
        val bgColor: Int
        val blurBitmap: Bitmap?
        if (!bitmap.isValid()) {
            bgColor = ResourceUtils.parseColor("#c8c8c0")
            blurBitmap = null
        } else {
            // Blur and color extraction run concurrently on the default dispatcher, each writing
            // its own cache on success.
            val blurAsync = CoroutineScopes.createScope(DispatcherHolder.getDefaultDispatcher()).async {
                Logger.log("FilmCommentTemplateBackgroundFactory", "templateId:$templateId, blurBitmap on thread: ${Thread.currentThread().name}")
                val blurBitmap = BitmapUtils.blurWithOptionalDownscale(bitmap, 25, false)
                Logger.log("FilmCommentTemplateBackgroundFactory", "finish blurBitmap")
                blurBitmap?.also { bitmapCache[poster] = it }
            }
            val getDominantColorDeferred = CoroutineScopes.createScope(DispatcherHolder.getDefaultDispatcher()).async {
                // Scales so the longer side becomes 64 px, keeping aspect ratio; for example, a
                // 360x540 poster gives min(0.178, 0.119) and a sample of about 42x64, which keeps
                // color analysis cheap.
                val scaleT = 64 / bitmap.width.toFloat()
                val scaleB = 64 / bitmap.height.toFloat()
                val scale = min(scaleT, scaleB)
                val temp = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), false)
                Logger.log("FilmCommentTemplateBackgroundFactory", "templateId:$templateId, get color on thread: ${Thread.currentThread().name}")
                val dominantColor = BackgroundManager.getInstance().getDominantColor(temp)
                Logger.log("FilmCommentTemplateBackgroundFactory", "finish get color")
                temp.recycle() // temp资源是可以回收的
                dominantColor.also { colorCache[poster] = it }
            }
            // A value cached by an earlier call with the same poster is used first; otherwise this
            // call waits for its own job.
            blurBitmap = bitmapCache[poster] ?: blurAsync.await()
            bgColor = colorCache[poster] ?: getDominantColorDeferred.await()
        }

        // 模板 2 的模糊背景半透明绘制
        val blurWithPop = templateId == 2
        val dominantColor = bgColor

        // The dominant color fills the whole canvas first, so any area the poster layer does not
        // reach stays solid.
        val targetBitmap = Bitmap.createBitmap(DensityUtil.getScreenWidth(), height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(targetBitmap)
        canvas.drawColor(dominantColor)
        var bottom = DensityUtil.getScreenHeight()
        if (blurBitmap.isValid()) {
            // The blur is widened to 120% of screen width and center-cropped horizontally; for
            // example, with a 1080 screen and a 120-px blur, scale is 10.8, the copy is 1296 wide,
            // and source x runs 108..1188.
            val scale = DensityUtil.getScreenWidth() * 1.2f / blurBitmap.width
            val matrixBitmap = Bitmap.createScaledBitmap(blurBitmap, (blurBitmap.width * scale).toInt(), (blurBitmap.height * scale).toInt(), false)
            // Drawn height is capped at screen height with no vertical scaling (source and
            // destination heights match), and this cap also anchors the bottom fade.
            val newBottom = min(matrixBitmap.height, DensityUtil.getScreenHeight())
            bottom = newBottom

            val drawImageRect = Rect((matrixBitmap.width - DensityUtil.getScreenWidth()) / 2, 0, (matrixBitmap.width + DensityUtil.getScreenWidth()) / 2, newBottom)
            val drawImageTop = Rect(0, 0, DensityUtil.getScreenWidth(), newBottom)
            val bitmapPaint = Paint().also {
                // Template 2 draws the blur at half alpha so the dominant color shows through it.
                it.alpha = if (blurWithPop) 128 else 255
            }
            canvas.drawBitmap(matrixBitmap, drawImageRect, drawImageTop, bitmapPaint)
            // Only the scaled copy is recycled; the cached blurBitmap stays usable for later
            // calls.
            matrixBitmap.recycle()
        }
        // The top fade runs 133dp from the opaque dominant color at y=0 to fully transparent,
        // blending the image's top edge into the color.
        val gradientHeight = DensityUtil.dp2px(133F).toFloat()
        val coverWidth = targetBitmap.width.toFloat()
        val coverPaint = Paint().also {
            it.shader = LinearGradient(0f, 0f, 0f, gradientHeight,
                dominantColor, Color.argb(0, Color.red(dominantColor), Color.green(dominantColor), Color.blue(dominantColor)),
                Shader.TileMode.CLAMP)
        }
        canvas.drawRect(0f, 0f, coverWidth, gradientHeight, coverPaint)
        // The bottom fade ends where the poster ends, or at screen height when there is no blur
        // layer. It goes from transparent to opaque so the poster edge meets the solid fill below.
        val bottomEnd = bottom.toFloat()
        val bottomTop = bottomEnd - gradientHeight
        val bottomWidth = targetBitmap.width.toFloat()
        val bottomPaint = Paint().also {
            it.shader = LinearGradient(0f, bottomTop, 0f, bottomEnd,
                Color.argb(0, Color.red(dominantColor), Color.green(dominantColor), Color.blue(dominantColor)),
                dominantColor, Shader.TileMode.CLAMP)
        }
        canvas.drawRect(0f, bottomTop, bottomWidth, bottomEnd, bottomPaint)
        return targetBitmap
    }

    /**
     * 生成电影样式的模板背景
     */
    suspend fun generateFilmStyleBackground(context: Context, width: Int, height: Int): Bitmap? {
        // The head image is scaled to exactly `width` with its aspect ratio kept.
        val film = context.loadBitmap("https://gw.alicdn.com/imgextra/i3/O1CN01BG7uN61NiDiYiW8kX_!!6000000001603-2-tps-885-1620.png", width, height)
        if (!film.isValid()) {
            return null
        }
        val targetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(targetBitmap)
        val filmScale = width / film.width.toFloat()
        val filmScaledBitmap = Bitmap.createScaledBitmap(film, width, (film.height * filmScale).toInt(), true)
        canvas.drawBitmap(filmScaledBitmap, 0f, 0f, null)
        // A head image taller than the canvas is clipped at the bottom edge, and no tiling
        // follows.
        if (filmScaledBitmap.height > height) {
            return targetBitmap
        }
        val useBitmap = context.loadBitmap("https://gw.alicdn.com/imgextra/i2/O1CN01O3QGxP1SohOi5YLBA_!!6000000002294-2-tps-950-419.png", width, width)
        // A failed strip load returns null even though the head was already drawn.
        if (!useBitmap.isValid()) {
            return null
        }
        val useScale = width / useBitmap.width.toFloat()
        val useScaledBitmap = Bitmap.createScaledBitmap(useBitmap, width, (useBitmap.height * useScale).toInt(), true)
        // Strips are tiled below the head until the canvas height is covered; the last tile is
        // clipped by the canvas edge.
        var top = filmScaledBitmap.height.toFloat()
        while (top < height) {
            canvas.drawBitmap(useScaledBitmap, 0f, top, null)
            top += useScaledBitmap.height
        }
        return targetBitmap
    }

    /**
     * 生成信纸样式的模板背景
     */
    suspend fun generateLetterStyleBackground(context: Context, width: Int, height: Int): Bitmap? {

        // The top image is scaled to full width, and a canvas shorter than it gets only its
        // clipped top.
        val top = context.loadBitmap("https://gw.alicdn.com/imgextra/i3/O1CN01xGto5c29Kx9axiMJ5_!!6000000008050-2-tps-945-480.png", width, height)
        if (!top.isValid()) {
            return null
        }
        val targetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(targetBitmap)
        val topScale = width / top.width.toFloat()
        val topScaleBitmap = Bitmap.createScaledBitmap(top, width, (top.height * topScale).toInt(), true)
        canvas.drawBitmap(topScaleBitmap, 0f, 0f, null)
        if (topScaleBitmap.height > height) {
            return targetBitmap
        }

        val middle = context.loadBitmap("https://gw.alicdn.com/imgextra/i4/O1CN01eMtinY1tp9PxqC8AC_!!6000000005950-2-tps-945-300.png", width, width)
        val bottom = context.loadBitmap("https://gw.alicdn.com/imgextra/i4/O1CN01z2YrYY26A0qX973kl_!!6000000007620-2-tps-945-150.png", width, width)
        if (!middle.isValid() || !bottom.isValid()) {
            return null
        }
        val bottomScale = width / bottom.width.toFloat()
        val bottomScaleBitmap = Bitmap.createScaledBitmap(bottom, width, (bottom.height * bottomScale).toInt(), true)
        val middleScale = width / middle.width.toFloat()
        val middleScaleBitmap = Bitmap.createScaledBitmap(middle, width, (middle.height * middleScale).toInt(), true)
        var currentTop = topScaleBitmap.height.toFloat()
        // Whole `bottom` tiles fill the gap between the top image and the `middle` strip pinned to
        // the canvas bottom. For example, with height 2050, top 500, middle 300 and tile 150,
        // eight tiles reach 1700, then only the first 50 px of a tile fill 1700..1750.
        while (currentTop + middleScaleBitmap.height < height) {
            val bottomHeight = height - currentTop - middleScaleBitmap.height
            if (bottomHeight < bottomScaleBitmap.height) {
                canvas.drawBitmap(bottomScaleBitmap, Rect(0, 0, bottomScaleBitmap.width, bottomHeight.toInt()), Rect(0, currentTop.toInt(), width, height - middleScaleBitmap.height), null)
                break
            }
            canvas.drawBitmap(bottomScaleBitmap, 0f, currentTop, null)
            currentTop += bottomScaleBitmap.height
        }
        // Drawn last, so on short canvases it covers the top image where the two overlap.
        canvas.drawBitmap(middleScaleBitmap, 0f, (height - middleScaleBitmap.height).toFloat(), null)
        return targetBitmap
    }


    /**
     * Ignores poster and color; the fixed image is stretched to screen width by screen height
     * regardless of its aspect ratio.
     */
    private suspend fun getOneLayerBackground(context: Context, height: Int): Bitmap {
        val backgroundUrl = "https://gw.alicdn.com/imgextra/i4/O1CN01r9cHFR1orpeUynkMI_!!6000000005279-0-tps-1125-2436.jpg"
        val background = context.loadBitmap(backgroundUrl, 0, 0)
        val targetBitmap = Bitmap.createBitmap(DensityUtil.getScreenWidth(), height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(targetBitmap)
        if (background.isValid()) {
            val src = Rect(0, 0, background.width, background.height)
            val dst = Rect(0, 0, DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
            canvas.drawBitmap(background, src, dst, null)
        }
        // Extra height beyond the screen gets a local drawable rasterized to exactly that strip.
        // If the remote image fails, the area above stays transparent.
        if (height > DensityUtil.getScreenHeight()) {
            val bottomBitmap = ResourceUtils.getDrawable(R.drawable.share_comment_letter_template_bottom).toBitmap(targetBitmap.width, height - DensityUtil.getScreenHeight())
            canvas.drawBitmap(bottomBitmap, 0f, DensityUtil.getScreenHeight().toFloat(), null)
        }
        return targetBitmap
    }
}
