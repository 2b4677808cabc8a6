/*
 * Runs the film share in two steps. First it does a blocking download of the share image into
 * shareImage, then it switches to the main dispatcher to show the dialog. Both steps get the same
 * holder, so the bitmap stored by the download callback is the one the share content reads.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.taobao.movie.android.integration.oscar.model.ShowMo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 影片分享任务：先下载分享图，再切到主线程弹出分享框
 */
class FilmDetailShareTask(
    private val url: String,
    private val shareImage: Ref.ObjectRef<Bitmap?>,
    private val activity: FragmentActivity,
    private val showMo: ShowMo,
    private val cityCode: String
) {

    suspend fun execute() {
        // 1. 下载图片
        runBlocking {
            FilmDetailImageLoader(url, shareImage).execute()
        }

        // 2. 显示分享弹窗
        withContext(Dispatchers.Main) {
            FilmDetailShareDialogTask(activity, showMo, cityCode, shareImage).execute()
        }
    }
}
