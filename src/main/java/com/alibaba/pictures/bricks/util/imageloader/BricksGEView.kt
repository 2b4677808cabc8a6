/*
 * Hosts an effects player inside a FrameLayout. Setters collect its URL, fallback image, variable
 * maps and callback, and doPlay hands them over. doPlay creates the BricksGEPlayer lazily,
 * recreates it after either variable map changes, then reapplies every setting and starts loading
 * at the given index. Pause, resume, stop and destroy forward to the current player, if there is
 * one. Attaching to and detaching from the window resume and pause it.
 */
package com.alibaba.pictures.bricks.util.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.antgroup.galacean.effects.GEPlayer

class BricksGEView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var gePlayer: BricksGEPlayer? = null
    private var geVariables: Map<String, String>? = null
    private var geVariablesBitmap: Map<String, Bitmap>? = null
    private var geCallback: BricksGEPlayer.GECallback? = null
    private var url: String? = null
    private var downgradeUrl: String? = null
    private var downgradeDrawable: Drawable? = null
    // Set when the variables change, so the next play recreates the player with them
    private var needResetPlayer = false
    fun setUrl(url: String?) {
        this.url = url
    }

    fun setDowngradeImage(downgradeUrl: String?) {
        this.downgradeUrl = downgradeUrl
    }

    fun setDowngradeImage(downgradeDrawable: Drawable?) {
        this.downgradeDrawable = downgradeDrawable
    }

    fun setVariables(geVariables: Map<String, String>?) {
        this.geVariables = geVariables
        needResetPlayer = true
    }

    fun setVariablesBitmap(geVariablesBitmap: Map<String, Bitmap>?) {
        this.geVariablesBitmap = geVariablesBitmap
        needResetPlayer = true
    }

    fun setGECallback(geCallback: BricksGEPlayer.GECallback) {
        this.geCallback = geCallback
    }

    /**
     * The setters only store values, and nothing reaches the player until this runs, so call it
     * after configuring. Index -1 is the default passed to loadAndPlay.
     */
    fun doPlay(index: Int = -1) {
        if (gePlayer == null || needResetPlayer) {
            needResetPlayer = false
            // The old player is stopped and destroyed before it is replaced, because the variable
            // maps are given to a player only when it is constructed.
            gePlayer?.stop()
            gePlayer?.destroy()
            gePlayer = BricksGEPlayer(
                context,
                GEPlayer.a_2().apply {
                    c = geVariables
                    d = geVariablesBitmap
                }
            )
        }
        gePlayer?.apply {
            setUrl(url)
            setDowngradeImage(downgradeUrl)
            setDowngradeImage(downgradeDrawable)
            addContainer(this@BricksGEView)
            setGECallback(geCallback)
            loadAndPlay(index)
        }
    }

    fun pause() {
        gePlayer?.pause()
    }

    fun resume() {
        gePlayer?.resume()
    }

    fun stop() {
        gePlayer?.stop()
    }

    fun destroy() {
        gePlayer?.destroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        gePlayer?.resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        gePlayer?.pause()
    }

    /**
     * Removes the player's view but keeps the reference, so a later doPlay reuses that player
     * unless the variables changed.
     */
    fun removePlayer() {
        gePlayer?.let {
            removeView(it)
        }
    }
}
