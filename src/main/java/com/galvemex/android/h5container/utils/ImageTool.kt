package com.galvemex.android.h5container.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.net.URL

/** Images of the container's pages: shown in a view, or saved to the gallery. */
object ImageTool {
    interface ImageSaveCallback {
        fun success()

        fun error(msg: String)
    }

    @JvmStatic
    fun loadImage(url: String?, view: ImageView) {
        Glide.with(view).load(url).into(view)
    }

    /** Downloads the picture off the main thread and adds it to the gallery; the callback runs on the main thread. */
    @JvmStatic
    fun saveImageToDCIM(context: Context?, url: String, callback: ImageSaveCallback?) {
        val main = Handler(Looper.getMainLooper())
        if (context == null) {
            callback?.error("no context")
            return
        }
        Thread {
            val result = try {
                val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                if (bitmap == null) "not a picture"
                else if (MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "", "") == null) "not saved"
                else null
            } catch (e: Exception) {
                e.message ?: e.toString()
            }
            main.post { if (result == null) callback?.success() else callback?.error(result) }
        }.start()
    }
}
