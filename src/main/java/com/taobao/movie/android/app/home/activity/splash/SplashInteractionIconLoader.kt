/*
 * Launches a coroutine that turns an ad string into an interaction-icon URL and loads the image.
 * The image-loader callbacks report into a deferred, and the coroutine awaits it and hands a
 * non-null drawable to onReady. Blank URLs end quietly. Non-HTTP URLs and other errors are logged
 * rather than thrown.
 */
package com.taobao.movie.android.app.home.activity.splash

import android.graphics.drawable.Drawable
import android.net.Uri
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.ImageLoader
import unnamed.InnerAdLoader
import unnamed.LogUtil

object SplashInteractionIconLoader {

    fun load(scope: CoroutineScope, adm: String, onReady: (Drawable) -> Unit): Job {
        // Main.immediate runs the body at once if the caller is already on the main thread, so
        // onReady runs there too.
        return scope.launch(Dispatchers.Main.immediate) {
            try {
                val url = InnerAdLoader.getInteractionIconUrl(adm)
                if (url == null || url.isBlank()) {
                    return@launch
                }
                val uri = Uri.parse(url)
                val isHttpUrl = (uri.scheme == "http" || uri.scheme == "https") && !uri.host.isNullOrBlank()
                // A non-HTTP URL, or one without a host, throws IllegalArgumentException, which
                // the generic catch below logs.
                require(isHttpUrl)

                val deferred = CompletableDeferred<Drawable?>()
                val request = ImageLoader.instance().load(url)
                request.onSuccess { event -> SplashInteractionIconCallbacks.onLoadResult(deferred, event) }
                request.onFailure { event -> SplashInteractionIconCallbacks.onLoadError(deferred, event) }
                val ticket = request.fetch()
                try {
                    // A null result, from a failure or a null drawable, ends the coroutine without
                    // calling onReady.
                    val drawable = deferred.await() ?: return@launch
                    // This throws if the scope was cancelled while awaiting, so onReady never runs
                    // after cancellation.
                    ensureActive()
                    onReady(drawable)
                } finally {
                    // The image request is only aborted once the scope is no longer active
                    deferred.cancel()
                    if (!isActive) {
                        ticket?.cancel()
                    }
                }
            } catch (cause: CancellationException) {
                throw cause
            } catch (t: Exception) {
                LogUtil.e("SplashInteractionIcon", "load failed: ${t.javaClass.simpleName}: ${t.message}")
            }
        }
    }
}
