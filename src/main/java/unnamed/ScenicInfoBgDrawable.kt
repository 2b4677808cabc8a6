/*
 * Paints a white background and, unless the pioneer flag from the app config provider is set, a
 * bitmap anchored to the bottom-right of the bounds. The bitmap is scaled to 74 dp high with its
 * aspect ratio kept. It is decoded on the first draw and cached in a field for later draws. Alpha
 * and color filter requests are dropped, and opacity is reported as OPAQUE to match the white
 * fill. Each override first forwards to the ISurgeon in $surgeonFlag when InstrumentAPI.support
 * accepts its key.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.alibaba.pictures.tradecore.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect

@Suppress("OVERRIDE_DEPRECATION")
class ScenicInfoBgDrawable(private val context: Context) : Drawable() {
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    private var bitmap: Bitmap? = null
    private val destRect = android.graphics.Rect()

    /**
     * Target bitmap height in pixels, fixed at construction from the context's density.
     */
    private val bottomHeight = DensityUtil3.dpToPx(context, 74f)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Read once at construction, so a later config change does not affect an existing drawable; a
     * null provider counts as false.
     */
    private val pioneerOpen = AppEnvironment.getAppConfigProvider()?.getIsPioneerOpen() ?: false

    override fun draw(canvas: Canvas) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", *arrayOf(this@ScenicInfoBgDrawable, canvas))
            return
        }
        canvas.drawColor(Color.WHITE)

        if (pioneerOpen) {
            // 并不用绘制下方图片
            return
        }

        // Decoding happens at most once per successful load. If decodeResource returns null, the
        // next line ends the draw after the white fill, and decoding is tried again on the next
        // draw.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(
                context.resources,
                R.drawable.bricks_scenic_base_info_bg
            )
        }
        val bitmap = bitmap ?: return
        // Width that keeps the aspect ratio at bottomHeight: a 300×150 bitmap with bottomHeight
        // 222 px gives 222 / 150 * 300 = 444 px.
        val containerWidth = bottomHeight.toFloat() / bitmap.height * bitmap.width

        val bounds = getBounds()
        val width: Int = Rect.width(bounds)
        val height: Int = Rect.height(bounds)

        // 计算下方图片要画的区域
        val destLeft = (width - containerWidth).toInt()
        val destTop = height - bottomHeight
        // The image is right-aligned with its bottom on the bottom edge: bounds 1080 wide with
        // containerWidth 444 give destLeft 636. A containerWidth wider than the bounds makes
        // destLeft negative, so the left part falls outside.
        destRect.set(destLeft, destTop, width, height)

        // A null source rect takes the whole bitmap and scales it into destRect.
        canvas.drawBitmap(bitmap, null, destRect, paint)
    }

    override fun setAlpha(alpha: Int) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", *arrayOf(this@ScenicInfoBgDrawable, alpha))
            return
        }
        // no-op
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`(
                "4",
                *arrayOf<Any?>(this@ScenicInfoBgDrawable, colorFilter)
            )
            return
        }
        // no-op
    }

    override fun getOpacity(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            return surgeon!!.`surgeon$dispatch`("5", *arrayOf<Any?>(this@ScenicInfoBgDrawable)) as Int
        }
        // Reported as opaque because draw first fills the whole canvas with white.
        return PixelFormat.OPAQUE
    }
}
