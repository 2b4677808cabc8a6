/*
 * Keeps on disk the list of split image pieces made from one source image, so later visits can
 * reuse them. The list is stored as JSON in the projectimgdir cache folder under an MD5 of the
 * image URL and full file path. saveCache writes that list, and getCache reads it back and returns
 * it only when every piece file it names still exists. Both are gated per item by
 * OrangeNewProject.canUseImgCache, and exceptions are printed and swallowed, so a failed read
 * simply returns null.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger

import android.content.Context
import cn.ixtanix.common.util.FileUtil
import cn.ixtanix.commonbusiness.util.Md5Util
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgFile
import com.alibaba.fastjson.JSON
import java.io.File
import java.nio.charset.Charset

object ImgSplitFileCache {
    fun saveCache(
        itemId: String,
        context: Context,
        imgUrl: String,
        fullFilePath: String,
        list: ArrayList<ImgFile>
    ) {
        if (!OrangeNewProject.canUseImgCache(itemId)) return
        try {
            val imgFile = getImgFile(context, imgUrl, fullFilePath)
            // Any old entry is deleted before writing, so the new JSON replaces the old file.
            if (imgFile.exists() && imgFile.isFile) {
                imgFile.delete()
            }
            val json = JSON.toJSONString(list)
            val bytes = json.toByteArray()
            FileUtil.byteToFile(bytes, imgFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCache(
        itemId: String,
        context: Context,
        imgUrl: String,
        fullFilePath: String
    ): ArrayList<ImgFile>? {
        try {
            if (!OrangeNewProject.canUseImgCache(itemId)) return null
            val imgFile = getImgFile(context, imgUrl, fullFilePath)
            if (imgFile.exists() && imgFile.isFile) {
                val bytes = FileUtil.fileToByte(imgFile)!!
                val charset = Charset.forName("utf-8")
                val imgFileList: ArrayList<ImgFile>? =
                    JSON.parseObject(String(bytes, charset), ImgFileListTypeReference())
                // A null or empty parsed list falls through to the final return null.
                if (imgFileList != null && imgFileList.isNotEmpty()) {
                    var isSuccess = true
                    // A single missing piece file makes the whole entry a miss, so callers never
                    // get a list that points at deleted files.
                    for (imgFile in imgFileList) {
                        val splitFile = File(imgFile.imgFilePath)
                        if (!splitFile.exists() || !splitFile.isFile) {
                            isSuccess = false
                            break
                        }
                    }
                    return if (isSuccess) imgFileList else null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun getImgFile(context: Context, imgUrl: String, fullFilePath: String): File {
        // The same URL and path always give the same name: URL "a" with path "b" hashes the string
        // "a_b".
        val cacheFileName: String = Md5Util.md5("${imgUrl}_${fullFilePath}")
        return File(getImgCacheDir(context), cacheFileName)
    }

    fun getImgCacheDir(context: Context): String {
        val savePathFile = File(context.cacheDir, "projectimgdir")
        if (!savePathFile.exists()) {
            savePathFile.mkdirs()
        }
        return savePathFile.absolutePath
    }

    /**
     * This folder is kept apart from the JSON folder above and is created the first time it is
     * asked for.
     */
    fun getImgSplitDir(context: Context): File {
        return File(context.cacheDir, "projectimgsplitdir").apply {
            if (!exists()) mkdirs()
        }
    }
}
