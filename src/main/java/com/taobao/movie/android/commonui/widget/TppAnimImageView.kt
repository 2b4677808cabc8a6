/*
 * Loads images through MoImageView, remembers which image type was requested, reports load success
 * or failure to an optional IAniViewLoadListener, and decides after each load whether an animated
 * drawable keeps playing. The request listener returned by getRequestListener is where these
 * pieces meet: it notifies loadListener first, then may stop the animated drawable and show it
 * itself. Type state flows from setUrl(ImageSpec) into mImgType and is reapplied on every plain
 * setUrl call. The pause, resume, start and stop methods act only on a current
 * AnimatedImageDrawable and otherwise just log.
 */
package com.taobao.movie.android.commonui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.alibaba.pictures.moimage.MoImageView.ImageViewType
import com.alibaba.pictures.moimage.MoImageView.SimpleRequestListener
import com.taobao.movie.android.commonui.moimage.MoImageView
import com.taobao.movie.android.commonui.widget.aniview.IAniViewAction
import com.taobao.movie.android.commonui.widget.aniview.IAniViewContainer
import com.taobao.movie.android.commonui.widget.aniview.IAniViewContainer.IAniViewLoadListener
import com.taobao.phenix.animate.AnimatedImageDrawable
import unnamed.ImageSpec
import unnamed.Logger4
import unnamed.NetworkUtils2

public open class TppAnimImageView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MoImageView(context!!, attrs, defStyleAttr), IAniViewAction, IAniViewContainer {
    /**
     * whether an animated image keeps playing once it is loaded
     */
    var autoPlay: Boolean = false
        /**
         * The JVM name keeps the generated property setter from clashing with the explicit
         * setAutoPlay(Boolean) function below.
         */
        @JvmName("setAutoPlayValue") set
    /**
     * Only read in onResourceReady, where it changes the outcome only while isMetered() reports
     * true.
     */
    var wifiAutoPlay: Boolean = false

    /** Same as setting [autoPlay]; Kotlin callers use this name too. */
    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    var loadListener: IAniViewLoadListener? = null

    /**
     * Reset to 0 by stop(), whether or not an animated drawable is present.
     */
    var mCurFrameNum = 0

    /**
     * Sticky image type: set from an ImageSpec's viewType and copied into imageType on every plain
     * setUrl call.
     */
    var mImgType: ImageViewType = ImageViewType.DEFAULT

    /**
     * The view acts as its own animation container.
     */
    override fun getAniView(): TppAnimImageView = this

    val isWebp: Boolean
        get() = imageType == ImageViewType.WEBPANI


    @Deprecated("")
    override fun setUrl(url: String?) {
        // Without this, a later plain setUrl call would keep whatever imageType was assigned
        // elsewhere instead of the last type taken from an ImageSpec; with no spec ever given,
        // DEFAULT is used.
        imageType = mImgType
        super.setUrl(url)
    }

    fun setUrl(cd: ImageSpec?) {
        // A null spec or an empty url leaves the view and its type unchanged.
        if (cd == null || TextUtils.isEmpty(cd.url)) {
            return
        }
        // A null viewType keeps the previous mImgType.
        if (null != cd.viewType) {
            mImgType = cd.viewType
            imageType = cd.viewType
        }
        setUrl(cd.url)
    }

    override fun setRequestListener(listener: SimpleRequestListener?) {
        super.setRequestListener(listener)
    }

    override fun getRequestListener(): SimpleRequestListener? {
        // Each call builds a new listener instance that reads autoPlay, wifiAutoPlay and
        // loadListener when the callback fires, not when it is created.
        return object : SimpleRequestListener {
            override fun onLoadFailed(exception: Exception?, model: String?): Boolean {
                if (loadListener != null) {
                    val loadListener: IAniViewLoadListener? = loadListener
                    loadListener!!.onAniViewLoadFail(targeturl, this@TppAnimImageView)
                }
                return false
            }

            override fun onResourceReady(resource: Any?, model: String?, width: Int, height: Int): Boolean {
                if (loadListener != null) {
                    val loadListener: IAniViewLoadListener? = loadListener
                    loadListener!!.onAniViewLoadedSucess(targeturl, this@TppAnimImageView)
                }
                if (resource is AnimatedImageDrawable) {
                    val drawable = resource as AnimatedImageDrawable
                    // The drawable is held stopped unless autoPlay is true or both wifiAutoPlay
                    // and isMetered() are true. Example: autoPlay false, wifiAutoPlay true,
                    // metered false gives !false && (false || true), so it stops; returning true
                    // means this listener set the drawable itself.
                    if (!autoPlay && (!wifiAutoPlay || !NetworkUtils2.isMetered())) {
                        drawable.stop()
                        setImageDrawable(drawable)
                        return true
                    }
                } else if (imageType == ImageViewType.WEBPANI) {
                    if (resource is AnimatedImageDrawable) {
                        val drawable = resource as AnimatedImageDrawable
                        if (!autoPlay && (!wifiAutoPlay || !NetworkUtils2.isMetered())) {
                            drawable.stop()
                            setImageDrawable(drawable)
                            return true
                        }
                    }
                } else if (imageType == ImageViewType.GIF) {
                    if (resource is AnimatedImageDrawable) {
                        val drawable = resource as AnimatedImageDrawable
                        if (!autoPlay && (!wifiAutoPlay || !NetworkUtils2.isMetered())) {
                            drawable.stop()
                            setImageDrawable(drawable)
                            return true
                        }
                    }
                }
                // Returning false leaves display of the resource to the caller.
                return false
            }
        }
    }

    override fun getUrl(): String? {
        return super.getUrl()
    }

    fun isGif(): Boolean {
        return imageType == ImageViewType.GIF
    }

    /**
     * jumping to the first frame is not supported here; only a warning is logged
     */
    override fun jumpToFirstFrame() {
        Logger4.e(TAG, "this drawable is null or not support jumpToFirstFrame，check it!")
    }

    fun setloadListener(listener: IAniViewLoadListener?) {
        // A null argument is ignored, so this cannot clear the listener; assign loadListener
        // directly for that.
        if (listener == null) {
            return
        }
        loadListener = listener
    }

    override fun pause() {
        val sd = drawable
        if (sd is AnimatedImageDrawable) {
            val imageDrawable = sd as AnimatedImageDrawable
            if (imageDrawable.isPlaying) {
                // Only a drawable that is currently playing is paused.
                imageDrawable.pause(false)
            }
        } else {
            Logger4.e(TAG, "this drawable is null or not support resume，check it!")
        }
    }

    override fun resume() {
        // Only WEBPANI views resume; a GIF view stays paused here, while start() works for any
        // type.
        if (imageType !== ImageViewType.WEBPANI) {
            return
        }
        val sd = drawable
        if (sd is AnimatedImageDrawable) {
            val imageDrawable = sd as AnimatedImageDrawable
            if (!imageDrawable.isPlaying) {
                imageDrawable.start()
            }
        } else {
            Logger4.e(TAG, "this drawable is null or not support resume，check it!")
        }
    }

    override fun start() {
        val sd = drawable
        if (sd is AnimatedImageDrawable) {
            val imageDrawable = sd as AnimatedImageDrawable
            if (!imageDrawable.isPlaying) {
                imageDrawable.start()
            }
        } else {
            Logger4.e(TAG, "this drawable is null or not support jumpToFirstFrame，check it!")
        }
    }


    override fun stop() {
        val sd = drawable
        if (sd is AnimatedImageDrawable) {
            val imageDrawable = sd
            if (imageDrawable.isPlaying) {
                imageDrawable.stop()
            }
        } else {
            Logger4.e(TAG, "this drawable is null or not support jumpToFirstFrame，check it!")
        }
        mCurFrameNum = 0
    }

    companion object {

        private const val TAG = "TppAnimImageView"
    }

}
