/*
 * Image-load callbacks for the interaction icon. They pass the final result or a failure into a
 * deferred that the loader awaits.
 */
package com.taobao.movie.android.app.home.activity.splash

import android.graphics.drawable.Drawable
import kotlinx.coroutines.CompletableDeferred
import unnamed.ImageFailEvent
import unnamed.ImageSuccessEvent
import unnamed.LogUtil

object SplashInteractionIconCallbacks {

    fun onLoadResult(deferred: CompletableDeferred<Drawable?>, uk: ImageSuccessEvent?): Boolean {
        // Intermediate images are skipped, so the deferred completes only with the final result.
        val intercepted = uk != null && uk.isIntermediate()
        if (!intercepted) {
            deferred.complete(uk?.getDrawable())
        }
        return false
    }

    fun onLoadError(deferred: CompletableDeferred<Drawable?>, eo: ImageFailEvent?): Boolean {
        // complete returns true only for the first completion, so a failure is logged at most
        // once.
        if (deferred.complete(null)) {
            LogUtil.e("SplashInteractionIcon", "load failed")
        }
        return false
    }
}
