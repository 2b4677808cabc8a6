/*
 * Blurs a bitmap, then on the main thread sets the result as the background of the fragment's blur
 * view.
 */
package com.taobao.movie.android.app.home.activity.splash

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BitmapUtils

class SplashAdBlurTask(
    private val bitmap: Bitmap,
    private val fragment: SplashFragment
) {

    suspend operator fun invoke() {
        // The blur runs on the caller's dispatcher, before switching to the main thread.
        val blurred = BitmapUtils.blur(bitmap, 25)
        withContext(Dispatchers.Main) {
            // If the view is gone, the blurred bitmap is dropped.
            val target = fragment.blurAd ?: return@withContext
            target.background = BitmapDrawable(fragment.resources, blurred)
        }
    }
}
