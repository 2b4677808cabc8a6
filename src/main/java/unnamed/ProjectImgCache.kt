/*
 * Caches a list of ImgFile entries as UTF-8 JSON in the app cache directory, one file for each
 * pair of image URL and full file path. saveImgFiles writes the list and loadImgFiles reads it
 * back, but both do so only when DetailDowngradeSwitch allows caching for the item. A loaded list
 * is returned only when every file it names still exists, so a caller gets either a usable list or
 * null.
 */
package unnamed

import android.content.Context
import android.util.Log
import cn.ixtanix.common.util.BitmapSaver
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgFile
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import java.io.File
import java.nio.charset.Charset
import java.util.ArrayList

object ProjectImgCache {
    private fun cacheFile(
        context: Context,
        imgUrl: String,
        fullFilePath: String,
    ): File {
        // The key joins both strings with an underscore, so ("a_b", "c") and ("a", "b_c") hash the
        // same text and share one file.
        val fileName = SignUtils.md5("${imgUrl}_${fullFilePath}")
        return File(getCachePath(context), fileName)
    }

    fun loadImgFiles(
        itemId: String,
        context: Context,
        imgUrl: String,
        fullFilePath: String,
    ): ArrayList<ImgFile>? {
        try {
            run {
                val supported = DetailDowngradeSwitch.canUseImageCache(itemId)
                if (!supported) {
                    return null
                }
            }
            val cacheFile = cacheFile(context, imgUrl, fullFilePath)
            if (cacheFile.exists() && cacheFile.isFile) {
                val fileBytes = BitmapSaver.readBytes(cacheFile)
                val jsonString = String(fileBytes, charset("utf-8"))
                val typeRef = object : TypeReference<java.util.ArrayList<ImgFile>>() {}
                val data: java.util.ArrayList<ImgFile>? = JSON.parseObject<java.util.ArrayList<ImgFile>>(
                    jsonString,
                    typeRef,
                )
                // An empty or null parse result falls through to return null, the same as a
                // missing cache file.
                if (data != null && data.isNotEmpty()) {
                    var validate = true
                    for (ImgFile in data) {
                        val imgFilePath: String = ImgFile.imgFilePath
                        val imageFile = File(imgFilePath)
                        // One missing or non-regular image file rejects the whole list.
                        if (!imageFile.exists() || !imageFile.isFile()) {
                            validate = false
                            break
                        }
                    }
                    return if (validate) data else null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getCachePath(context: Context): String {
        val dir = File(context.cacheDir, "projectimgdir")
        // The mkdirs result is not checked, so a directory that cannot be created shows up as a
        // missing cache file on load or as a caught exception on save.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    fun getSplitCacheDir(context: Context): File {
        val splitDir = File(context.cacheDir, "projectimgsplitdir")
        if (!splitDir.exists()) {
            splitDir.mkdirs()
        }
        return splitDir
    }

    fun saveImgFiles(
        itemId: String,
        context: Context,
        imgUrl: String,
        fullFilePath: String,
        list: ArrayList<ImgFile>,
    ) {
        run {
            val supported = DetailDowngradeSwitch.canUseImageCache(itemId)
            if (!supported) {
                return
            }
        }
        try {
            val cacheFile = cacheFile(context, imgUrl, fullFilePath)
            // A failed delete is only logged, and the write below still runs.
            if (cacheFile.exists() && cacheFile.isFile && !cacheFile.delete()) {
                Log.e("ImgSplitFileCache", "delete failed")
            }
            val json = JSON.toJSONString(list)
            val jsonBytes = (json as String).toByteArray(charset("utf-8"))
            BitmapSaver.writeBytes(jsonBytes, cacheFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
