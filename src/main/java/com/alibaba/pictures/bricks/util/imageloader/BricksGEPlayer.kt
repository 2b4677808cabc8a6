/*
 * Wraps a GEPlayer so a caller can fill its scene params, load and play the scene inside a host
 * container, and fall back to a static image when a config switch is off or loading fails. The
 * setters write into the shared params object, so they must run before loadAndPlay, which passes
 * that object on through loadScene. When the load succeeds, the player is inserted into the
 * container and played, and both the load and completion results go to the optional GECallback.
 * The fallback replaces every child of the container with a reused image view that shows the
 * downgrade URL or drawable.
 */
package com.alibaba.pictures.bricks.util.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.pictures.moimage.MoImageView
import com.antgroup.galacean.effects.GEPlayer
import unnamed.ConfigCenter2

class BricksGEPlayer(
    context: Context,
    private val params: GEPlayer.a_2
) : GEPlayer(context, params) {
    companion object {
        const val TAG = "BricksGEPlayer:"
    }

    private var errorImageView: MoImageView? = null

    private var geContainer: ViewGroup? = null

    private var geCallback: GECallback? = null

    private var loadCallback: Callback? = null

    /**
     * Re-read on each loadAndPlay call; it is true when the config key "ge_player_switch" equals
     * "off".
     */
    private var isClose = false

    /**
     * In the fallback, a non-empty downgradeUrl takes priority over downgradeDrawable.
     */
    private var downgradeUrl: String? = null
    private var downgradeDrawable: Drawable? = null


    /**
     * Should be set before the load finishes; while it is null, neither the player nor the
     * fallback image is ever shown.
     */
    fun addContainer(geContainer: ViewGroup?) {
        this.geContainer = geContainer
    }

    fun setUrl(url: String?) {
        // Null or empty input is ignored, so the value already in params stays.
        if (url.isNullOrEmpty()) return
        this.params.a = url
    }

    fun setVariables(variables: Map<String, String>?) {
        if (variables.isNullOrEmpty()) return
        this.params.c = variables
    }

    fun setVariablesBitmap(bitmaps: Map<String, Bitmap>?) {
        if (bitmaps.isNullOrEmpty()) return
        this.params.d = bitmaps
    }

    fun setGECallback(geCallback: GECallback?) {
        this.geCallback = geCallback
    }

    /**
     * The drawable is always kept for the fallback view, but only a BitmapDrawable holding a
     * non-recycled, non-zero-size bitmap also feeds params.b.
     */
    fun setDowngradeImage(downgradeDrawable: Drawable?) {
        downgradeDrawable ?: return
        this.downgradeDrawable = downgradeDrawable

        val bitmapDrawable = downgradeDrawable as? BitmapDrawable
        if (bitmapDrawable != null) {
            val bitmap = bitmapDrawable.bitmap
            if (bitmap != null && bitmap.validBitmap()) {
                params.b = bitmap
            }
        }
    }

    fun setDowngradeImage(downgradeUrl: String?) {
        if (downgradeUrl.isNullOrEmpty()) return
        this.downgradeUrl = downgradeUrl
    }

    fun loadAndPlay(index: Int = -1): BricksGEPlayer {
        isClose = ConfigCenter2.getConfig()
            .isExpected("ge_player_switch", "off", false)
        // 总开关未开启，使用降级图
        if (isClose) {
            setErrorImageView()
            return this
        }
        // Because loadCallback is never cleared, loadAndPlay starts loadScene at most once per
        // instance, and later calls return at once.
        this.loadCallback?.let {
            return this
        }
        val callback = Callback { success, errorMsg ->
            ConfigCenter2.logger().d(TAG, "loadAndPlay: success:$success, errorMsg:$errorMsg")
            try {
                // The player is attached at index 0 before the outcome is checked; on failure,
                // setErrorImageView removes it again through removeAllViews.
                this.geContainer?.addView(this, 0)
                geCallback?.onLoaded(success, errorMsg)
                if (success) {
                    play(index)
                } else {
                    setErrorImageView()
                }
            } catch (e: Exception) {
                ConfigCenter2.logger().d(TAG, "loadAndPlay: error:${e.message}")
                setErrorImageView()
            }
        }
        this.loadCallback = callback
        // Synchronous failures of loadScene fall back too, but loadCallback stays set, so a later
        // loadAndPlay will not retry.
        try {
            loadScene(callback)
        } catch (e: Exception) {
            ConfigCenter2.logger().d(TAG, "loadAndPlay: error:${e.message}")
            setErrorImageView()
        }
        return this
    }

    fun load(callback: Callback): BricksGEPlayer {
        loadScene(callback)
        return this
    }

    private fun play(callback: Callback, index: Int = -1): BricksGEPlayer {
        play(index, callback)
        return this
    }

    private fun play(index: Int, start: Int, end: Int = -1): BricksGEPlayer {
        play(index, start, end, PlayLogCallback())
        return this
    }

    private fun play(index: Int, start: Int, callback: Callback, end: Int = -1): BricksGEPlayer {
        play(index, start, end, callback)
        return this
    }

    /**
     * The completion result is forwarded to geCallback.onCompleted and then logged.
     */
    private fun play(index: Int = -1): BricksGEPlayer {
        play(index) { success, errorMsg ->
            geCallback?.onCompleted(success, errorMsg)
            ConfigCenter2.logger().d(TAG, "play: success:$success, errorMsg:$errorMsg")
        }
        return this
    }

    private fun setErrorImageView() {
        // Created once and reused on every later fallback.
        if (errorImageView == null) {
            errorImageView = MoImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
        // All children are removed first, so the fallback image ends up as the only view in the
        // container.
        this.geContainer?.let { geContainer ->
            geContainer.removeAllViews()
            geContainer.addView(errorImageView)
            if (!downgradeUrl.isNullOrEmpty()) {
                this.errorImageView?.setUrl(downgradeUrl)
            } else {
                this.downgradeDrawable?.let {
                    this.errorImageView?.setImageDrawable(it)
                }
            }
        }
    }

    private fun Bitmap?.validBitmap(): Boolean {
        // Returns false for null, recycled or zero-size bitmaps; for example, a 0×100 bitmap
        // fails.
        return !(this == null || isRecycled || width <= 0 || height <= 0)
    }

    class PlayLogCallback : Callback {
        override fun onResult(success: Boolean, errorMsg: String?) {
            ConfigCenter2.logger().d(TAG, "play: success:$success, errorMsg:$errorMsg")
        }
    }

    /**
     * Provides an empty onCompleted, so subclasses only have to implement onLoaded.
     */
    abstract class GECallbackAdapter : GECallback {
        override fun onCompleted(success: Boolean, errorMsg: String?) {
        }
    }

    interface GECallback {
        fun onCompleted(success: Boolean, errorMsg: String?)

        fun onLoaded(success: Boolean, errorMsg: String?)
    }
}
