/*
 * Downloads the article's special image at 480 by 800 and writes it into the shared holder, where
 * a share action reading the same holder can later attach it. The companion function overwrites
 * the element with whatever bitmap the callback passes.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import com.taobao.movie.android.commonui.widget.WidgetHelper
import com.taobao.movie.android.integration.oscar.model.ArticleResult
import kotlin.jvm.internal.Ref

class ArticleImageDownloader(
    private val articleResult: ArticleResult,
    private val shareImage: Ref.ObjectRef<Bitmap?>
) {

    fun download() {
        WidgetHelper.download(articleResult.specialImage, 480, 800) { bitmap ->
            storeShareImage(shareImage, bitmap)
        }
    }

    companion object {
        fun storeShareImage(shareImage: Ref.ObjectRef<Bitmap?>, bitmap: Bitmap?) {
            shareImage.element = bitmap
        }
    }
}
