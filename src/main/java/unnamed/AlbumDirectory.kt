/*
 * Resolves and lazily caches a picture album directory. It sits under the app's external pictures
 * folder when external storage is mounted, and under internal files storage otherwise. Every call
 * recreates the folder if it has gone missing. When surgeonFlag supports key "1", the whole lookup
 * is forwarded instead.
 */
package unnamed

import android.content.Context
import android.os.Environment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

import java.io.File

object AlbumDirectory {
    private var albumDir: File? = null

    @JvmStatic
    fun getAlbumDir(context: Context): File? {
        if (InstrumentAPI.support(surgeonFlag, "1")) return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(context)) as File?
        if (albumDir == null) {
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                albumDir = File("${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/exampleapp/myalbum")
            } else {
                albumDir = File("${context.filesDir}/exampleapp/myalbum")
            }
        }
        if (albumDir != null) if (!albumDir!!.exists()) albumDir!!.mkdirs()
        return albumDir
    }

    @Transient
    private var surgeonFlag: ISurgeon? = null
}
