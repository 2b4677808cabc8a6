/*
 * Reuses GXText views through a small synchronized pool of weak references. obtain returns a
 * pooled view only when it is still alive and its context is the caller's own Activity that has
 * not been destroyed; otherwise it builds a fresh wrap-content view. The first view obtained
 * supplies the typeface, size and line spacing that recycle restores before it pools a view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.util.Pools
import com.alibaba.gaiax.render.view.basic.GXText
import java.lang.ref.WeakReference

object GXTextPool {
    private var initialized: Boolean = false
    private var defaultTypeface: Typeface? = null
    private var defaultTextSize = 0f
    private var defaultLineSpacingExtra = 0f
    private var defaultLineSpacingMultiplier = 0f
    /**
     * The capacity is twice the core count plus one, so 4 cores give 9 slots. A pooled view that
     * the collector has cleared comes back as null and is replaced with a new one.
     */
    private val pool = Pools.SynchronizedPool<WeakReference<GXText>>(Runtime.getRuntime().availableProcessors()*2 + 1)

    private fun createText(context: Context): GXText {
        return (ViewFactory.createView(context, "text", null) as GXText).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun obtain(context: Context): GXText {
        val gxText = pool.acquire()?.get()
        val pooledContext = gxText?.context
        val text = if (gxText == null || pooledContext !is Activity) {
            createText(context)
        } else {
            if (pooledContext != context || pooledContext.isDestroyed) {
                createText(context)
            } else {
                gxText
            }
        }
        // The defaults are taken only once, from whichever view the first call returns. Before
        // that call, recycle would apply a null typeface and zero sizes.
        if (!initialized) {
            initialized = true
            defaultTypeface = text.typeface
            defaultTextSize = text.textSize
            defaultLineSpacingExtra = text.lineSpacingExtra
            defaultLineSpacingMultiplier = text.lineSpacingMultiplier
        }
        return text
    }

    fun recycle(gxText: GXText) {
        try {
            gxText.typeface = defaultTypeface
            gxText.setFontSize(defaultTextSize)
            gxText.setLineSpacing(defaultLineSpacingExtra, defaultLineSpacingMultiplier)
            gxText.setSingleLine(false)
            gxText.setMaxLines(Integer.MAX_VALUE)
            gxText.reset()
            pool.release(WeakReference(gxText))
        } catch (e:Exception){

        }

    }

}
