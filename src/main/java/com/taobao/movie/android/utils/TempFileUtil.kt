/*
 * Returns a cached movieapp/myalbum directory, creating it if missing on each call.
 */
package com.taobao.movie.android.utils

import android.content.Context
import android.os.Environment
import java.io.File

object TempFileUtil {
    private var albumDir: File? = null

    @JvmStatic
    fun getAlbumDir(context: Context): File? {
        if (albumDir == null) {
            // 判断SD卡是否已挂载
            val storageState = Environment.getExternalStorageState()
            // When external storage is mounted the album goes under the app's external Pictures
            // directory, otherwise under internal files.
            if (storageState == Environment.MEDIA_MOUNTED) {
                val file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                // The path is fixed on the first call and kept even if the storage state later
                // changes.
                albumDir = File("$file/movieapp/myalbum")
            } else {
                val filesDir = context.filesDir
                albumDir = File("$filesDir/movieapp/myalbum")
            }
        }

        if (albumDir != null && !albumDir!!.exists()) {
            albumDir!!.mkdirs()
        }

        return albumDir
    }
}
