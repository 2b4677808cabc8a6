/*
 * Caches a list of ImgFile records as a JSON file under the app cache directory. Each file is
 * keyed by an imgUrl and fullFilePath pair. Both loading and saving are skipped unless
 * RichTextImgSwitch allows caching for the itemId. Loading returns null for a missing file, an
 * empty list, any referenced image file that no longer exists, or any exception. getSplitDir only
 * provides a second cache directory and is not used by the load or save path.
 */
package unnamed

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.pictures.richtext.sdk.bean.ImgFile
import com.alibaba.pictures.richtext.tool.FileUtil
import java.io.File

object ImgFileCache  {


    fun loadImgFiles(itemId: String, context: Context, imgUrl: String, fullFilePath: String): ArrayList<ImgFile>? {
        try {
            if (!RichTextImgSwitch.isImgCacheAllowed(itemId)) {
                return null
            }
            // load file
            val cacheFile = getCacheFile(context, imgUrl, fullFilePath)
            // A missing cache file falls through to the final null, the same result as a cache
            // miss.
            if (cacheFile.exists() && cacheFile.isFile) {
                val cacheBytes = FileUtil.readBytes(cacheFile)
                val imgFiles = JSON.parseObject(String(cacheBytes, charset("utf-8")), ImgFileListType())
                if (imgFiles == null || imgFiles.isEmpty()) {
                    return null
                }
                imgFiles.forEach {
                    val f = File(it.imgFilePath)
                    // A single missing image invalidates the whole list, so callers get null
                    // rather than a list with dangling paths.
                    if (!f.exists() || !f.isFile) {
                        return null
                    }
                }
                return imgFiles
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    fun saveImgFiles(
        itemId: String,
        context: Context,
        imgUrl: String,
        fullFilePath: String,
        imgFiles: ArrayList<ImgFile>
    ) {
        if (!RichTextImgSwitch.isImgCacheAllowed(itemId)) {
            return
        }

        try {
            // save file
            val cacheFile = getCacheFile(context, imgUrl, fullFilePath)
            if (cacheFile.exists() && cacheFile.isFile) {
                cacheFile.delete()
            }
            // Kotlin's toByteArray defaults to UTF-8, which matches the utf-8 decoding in
            // loadImgFiles.
            val cacheBytes = JSON.toJSONString(imgFiles).toByteArray()
            FileUtil.writeBytes(cacheBytes, cacheFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getCacheFile(context: Context, imgUrl: String, fullFilePath: String): File {
        // The name is Md5Util3.md5Of of the two arguments joined by an underscore. For example,
        // "a" and "b" give the digest of "a_b", so each pair always maps to the same file.
        val cacheFileName = Md5Util3.md5Of("${imgUrl}_${fullFilePath}")
        val cacheDirPath = getCacheDirPath(context)
        val cacheFile = File(cacheDirPath, cacheFileName)
        return cacheFile
    }

    /**
     * Creates the directory on first use; the result of mkdirs is not checked.
     */
    fun getCacheDirPath(context: Context): String {
        val cacheFileDir = File(context.cacheDir, "richsdkimgdir")
        if (!cacheFileDir.exists()) {
            cacheFileDir.mkdirs()
        }
        return cacheFileDir.absolutePath
    }


    /**
     * Follows the same on-demand creation as getCacheDirPath but returns the File itself.
     */
    fun getSplitDir(context: Context): File {
        val cacheFileDir = File(context.cacheDir, "richsdkimgsplitdir")
        if (!cacheFileDir.exists()) {
            cacheFileDir.mkdirs()
        }
        return cacheFileDir
    }
}
