/*
 * Runs as a coroutine block that loads the screenshot file at imagePath through MediaUtil and
 * stores the result in the shared shareImage reference, replacing any earlier value.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.taobao.movie.android.utils.MediaUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the screenshot at [imagePath] into [shareImage].
 */
class ShareShotLoadLambda(
    private val shareImage: Ref.ObjectRef<Bitmap?>,
    private val activity: FragmentActivity,
    private val imagePath: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.shareImage.element = MediaUtil.loadBitmap(activity, this.imagePath)
    }
}
