/*
 * Fluent builder for one image request. Setters gather a URI, a lazily created MoImageViewState, a
 * listener and a fade flag. into() then fills missing sizes from the view's layout params and
 * rewrites resource or file URIs. It shows the placeholder and starts a Phenix request whose keys
 * carry the watermark, and keeps the returned ticket for cancel() and reset(). setUri or
 * setUrlWithSize must run before into(), or into() returns before any request is made.
 */
package com.alibaba.pictures.moimage

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.TypedValue
import android.widget.ImageView
import com.alibaba.pictures.phenix.PhenixImageViewTarget
import com.taobao.phenix.bitmap.BitmapSupplier
import com.taobao.phenix.cache.CacheKeyInspector
import com.taobao.phenix.intf.Phenix
import com.taobao.phenix.intf.PhenixCreator
import com.taobao.phenix.intf.PhenixTicket

/**
 * The constructor is private, so instances come only from create().
 */
class MoImageLoader private constructor(private val context: Context) {

    /**
     * Nullable; only an exact true turns on the extra creator step in into().
     */
    private var fadeIn: Boolean? = false
    private var uri: Uri? = null
    private var viewState: MoImageViewState? = null
    private var requestListener: MoImageView.SimpleRequestListener? = null
    /**
     * Holds the ticket from the most recent into() call; cancel() and reset() act on it.
     */
    private var ticket: PhenixTicket? = null

    private fun getOrCreateState(): MoImageViewState {
        if (null == this.viewState) {
            this.viewState = MoImageViewState()
        }
        return viewState!!
    }

    fun setRequestListener(requestListener: MoImageView.SimpleRequestListener?): MoImageLoader {
        this.requestListener = requestListener
        return this
    }

    /**
     * An existing state is not replaced; the incoming one is handed to its merge instead.
     */
    fun setViewState(viewState: MoImageViewState?): MoImageLoader {
        if (this.viewState != null) {
            this.viewState?.merge(viewState)
        } else {
            this.viewState = viewState
        }
        return this
    }

    /**
     * ticket.cancel() runs only when a() on the ticket returns false; with no ticket, nothing
     * happens.
     */
    fun cancel() {
        ticket?.run {
            if (this.a()) {
                null
            } else {
                this
            }
        }?.run {
            MoImageManager.isDebug
            this.cancel()
        }
    }

    fun centerCrop(): MoImageLoader {
        getOrCreateState().setScaleType(MoImageView.GScaleType.CENTER_CROP)
        return this
    }

    fun enableProgressive(): MoImageLoader {
        getOrCreateState().getOptions().setProgressive(true)
        return this
    }

    fun enableAnimation(): MoImageLoader {
        getOrCreateState().setAnimationEnabled(true)
        return this
    }

    fun setCornerRadius(radius: Int): MoImageLoader {
        getOrCreateState().setCornerRadius(radius)
        return this
    }

    fun fitHeight(): MoImageLoader {
        getOrCreateState().setScaleType(MoImageView.GScaleType.FIT_HEIGHT)
        return this
    }

    fun fitWidth(): MoImageLoader {
        getOrCreateState().setScaleType(MoImageView.GScaleType.FIT_WIDTH)
        return this
    }

    fun into(imageView: ImageView) {
        val state = getOrCreateState()
        // 未指定完整尺寸时，用控件的布局尺寸补齐
        if (!(state.getWidth() > 0 && state.getHeight() > 0)) {
            imageView.layoutParams?.apply {
                if (state.getWidth() <= 0) state.setWidth(this.width)
                if (state.getHeight() <= 0) state.setHeight(this.height)
            }
        }

        MoImageManager.isDebug

        // Without a URI, the view is left untouched and no request is made.
        if (context == null || uri == null) {
            MoImageManager.isDebug
            return
        }
        if (context is Activity) {
            if (context.isDestroyed) {
                MoImageManager.isDebug
                return
            }
        }

        var finalUrl = uri.toString()
        // A path such as "/123" becomes resource id 123; a non-numeric path is caught and gives
        // null, leaving the URL unchanged.
        if (uri?.scheme == "pictures.android.resource") {
            val resUri = uri
            val resourceId: Int? = if (resUri != null && resUri.scheme == "pictures.android.resource" && resUri.path != null) {
                try {
                    resUri.path!!.substring(1).toInt()
                } catch (ex: Exception) {
                    MoImageManager.isDebug
                    null
                }
            } else {
                null
            }

            if (resourceId != null && resourceId != 0) {
                val value = TypedValue()
                try {
                    context.resources.getValue(resourceId, value, true)
                } catch (ex: Exception) {
                    ex.toString()
                    MoImageManager.isDebug
                }
                val type = value.type
                val resName = value.string
                // Only reference or string values named .png, .jpg or .webp count as bitmap files.
                // Any other resource is set straight on the view, and the listener gets
                // onResourceReady with 0x0 or onLoadFailed.
                val isBitmapFile = (type == TypedValue.TYPE_REFERENCE || type == TypedValue.TYPE_STRING)
                        && resName != null
                        && resName.toString().let {
                            it.endsWith(".png") || it.endsWith(".jpg") || it.endsWith(".webp")
                        }
                if (!isBitmapFile) {
                    // 非 png/jpg/webp 文件的资源，直接显示
                    try {
                        imageView.setImageResource(resourceId)
                        requestListener?.onResourceReady(null, resourceId.toString(), 0, 0)
                    } catch (ex: Exception) {
                        requestListener?.onLoadFailed(ex, "$resourceId")
                    }
                    MoImageManager.isDebug
                    return
                }
                // png/jpg/webp 资源，使用phenix加载
                finalUrl = "res://$resourceId"
            }
        }


        uri?.let {
            if (it.path.isNullOrEmpty()) {
                null
            } else {
                it
            }
        }?.let {
            if ("file" == it.scheme && ImageLoaderUtils.needsFileQScheme(context, it.path)) {
                finalUrl = "file_q://" + it.path
            } else {
                val handledUrl = ImageLoaderUtils.handleFileUriOnLoading(it, finalUrl)
                if (handledUrl != null) {
                    finalUrl = handledUrl
                }
            }
        }


        val currentState = getOrCreateState()

        val placeholderRes = currentState.getPlaceholderRes()
        // The old drawable is cleared first; the placeholder goes on as a background, and a null
        // or 0 id is skipped.
        imageView.setImageDrawable(null)
        placeholderRes?.let {
            if (it != 0) it else null
        }?.run {
            imageView.setBackgroundResource(this)
        }

        val customProcessors = currentState.getBitmapProcessors()
        val customSize = customProcessors.size
        // Copied into an array so it can be spread into the vararg call below.
        val customArray = Array(customSize) {
            customProcessors[it]
        }

        // A null watermark is written into the string templates below as the text "null".
        val watermark = viewState?.getWatermark()
        imageView.setTag(R.id.moimage_target_uri, "$finalUrl$watermark")
        val creator: PhenixCreator = Phenix.k().n(null, finalUrl, object : CacheKeyInspector() {
            // Both overrides return the incoming key with the watermark appended, the same format
            // as the view tag above.
            override fun a(schema: String?, key: String?): String {
                return "$key$watermark"
            }

            override fun b(schema: String?, key: String?): String {
                return "$key$watermark"
            }
        })
        if (fadeIn == true) {
            creator.y()
        }
        creator.f(PhenixImageViewTarget(imageView, currentState, requestListener, finalUrl))
        creator.z(PhenixImageViewTarget(imageView, currentState, requestListener, finalUrl))
        creator.o(PhenixImageViewTarget(imageView, currentState, requestListener, finalUrl))
        creator.c(*customArray)
        // Another into() call replaces this ticket, so cancel() then reaches only the latest
        // request.
        ticket = creator.g()

    }

    fun setUri(uri: Uri?): MoImageLoader {
        this.uri = uri
        return this
    }

    /**
     * URLs that shouldKeepUrl accepts stay as given; others are rebuilt with the size. The width
     * and height are stored even when the URL is null. A null, empty or unparsable URL leaves the
     * previous uri in place.
     */
    fun setUrlWithSize(rawUrl: String?, width: Int, height: Int): MoImageLoader {
        val finalUrl = rawUrl?.let {
            if (MoImageHelper.shouldKeepUrl(it)) it
            else MoImageHelper.buildSizedUrl(it, width, height)
        }

        val state = getOrCreateState()
        state.setWidth(width)
        state.setHeight(height)
        try {
            if (!finalUrl.isNullOrEmpty()) {
                uri = Uri.parse(finalUrl)
            }
        } catch (ex: Exception) {
            ex.toString()
            MoImageManager.isDebug
        }
        return this
    }

    /**
     * Runs the state's processors in list order, each on the previous output, keyed by
     * inputBitmap.toString(). An exception from any processor is caught, and the view is left
     * unchanged.
     */
    fun intoBitmap(inputBitmap: Bitmap, imageView: MoImageView) {
        val state = getOrCreateState()
        try {
            var outputBitmap = inputBitmap
            val processors = state.getBitmapProcessors()
            val key = inputBitmap.toString()
            for (p in processors) {
                outputBitmap = p.process(key, BitmapSupplier.getInstance(), outputBitmap)
            }
            imageView.setImageBitmap(outputBitmap)
        } catch (ex: Exception) {
            ex.toString()
            MoImageManager.isDebug
        }
    }

    fun setErrorResource(resId: Int): MoImageLoader {
        getOrCreateState().setErrorRes(resId)
        return this
    }

    fun reset() {
        MoImageManager.isDebug
        // Cancelling must come before the fields are cleared; once ticket is null, the running
        // request can no longer be reached.
        cancel()
        uri = null
        viewState = null
        fadeIn = false
        requestListener = null
        ticket = null
    }

    fun configureOptions(scale: Float, lossyBase: Boolean, lossyDecode: Boolean,
                         fastResize: Boolean, progressView: Boolean): MoImageLoader {
        getOrCreateState().getOptions().setScale(scale)
        getOrCreateState().getOptions().setLossyBase(lossyBase)
        getOrCreateState().getOptions().setLossyDecode(lossyDecode)
        getOrCreateState().getOptions().setFastResize(fastResize)
        getOrCreateState().getOptions().setProgressView(progressView)
        return this
    }

    fun setFadeIn(fadeIn: Boolean?): MoImageLoader {
        this.fadeIn = fadeIn
        return this
    }

    companion object {

        @JvmStatic
        fun create(context: Context): MoImageLoader {
            return MoImageLoader(context)
        }
    }
}
