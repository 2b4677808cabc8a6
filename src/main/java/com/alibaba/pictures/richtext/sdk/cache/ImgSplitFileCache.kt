/*
 * Persists the list of ImgFile parts for each image URL and file path pair as a UTF-8 JSON file
 * under the app cache directory. getCache and saveCache derive the same file name from an MD5 of
 * the URL and path. Both do nothing when OrangeNewProject.canUseImgCache rejects the itemId. A
 * cached list is returned only if every referenced part file still exists, so a missing part makes
 * getCache return null. getSplitDir supplies a separate cache directory.
 */
package com.alibaba.pictures.richtext.sdk.cache

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.alibaba.pictures.richtext.sdk.bean.ImgFile
import com.alibaba.pictures.richtext.tool.FileUtil
import com.alibaba.pictures.richtext.tool.Md5Util
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.OrangeNewProject
import java.io.File

object ImgSplitFileCache {


    /**
     * Returns null when gated off, when the cache file is absent, when the parsed JSON is null or
     * an empty array, when any part file is missing, or when any exception is thrown.
     */
    fun getCache(itemId: String, context: Context, imgUrl: String, fullFilePath: String): ArrayList<ImgFile>? {
        try {
            if (!OrangeNewProject.canUseImgCache(itemId)) return null
            val cacheFile = getCacheFile(context, imgUrl, fullFilePath)
            if (cacheFile.exists() && cacheFile.isFile) {
                val jsonStr = String(FileUtil.readBytes(cacheFile), charset("utf-8"))
                val imgFileArray: ArrayList<ImgFile>? = JSON.parseObject(jsonStr, object : TypeReference<ArrayList<ImgFile>>() {})
                imgFileArray ?: return null
                if (imgFileArray.isEmpty()) return null

                // Becomes false once any part is missing; return@forEach only moves on to the next
                // element, so the remaining files are still checked.
                var filesIntegrated = true
                imgFileArray.forEach {
                    val file = File(it.imgFilePath)
                    if (!file.exists() || !file.isFile) {
                        filesIntegrated = false
                        return@forEach
                    }
                }

                if (filesIntegrated)
                    return imgFileArray
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun saveCache(itemId: String, context: Context, imgUrl: String, fullFilePath: String, imgFileList: ArrayList<ImgFile>) {
        if (!OrangeNewProject.canUseImgCache(itemId)) return
        try {
            val cacheFile = getCacheFile(context, imgUrl, fullFilePath)
            // The old file is deleted before the new JSON is written; any exception from writing
            // is only printed.
            if (cacheFile.exists() && cacheFile.isFile) {
                cacheFile.delete()
            }
            val jsonString = JSON.toJSONString(imgFileList)
            FileUtil.writeBytes(jsonString.toByteArray(), cacheFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getCacheFile(context: Context, imgUrl: String, fullFilePath: String): File {
        // URL and path are joined with an underscore before hashing, so the same URL with a
        // different path maps to a separate file.
        val fileName = Md5Util.md5("${imgUrl}_$fullFilePath")
        val cachePath = getCachePath(context)
        return File(cachePath, fileName)
    }

    fun getCachePath(context: Context): String {
        val rootFile = File(context.cacheDir, "richsdkimgdir")
        if (!rootFile.exists()) {
            rootFile.mkdirs()
        }
        return rootFile.absolutePath
    }

    fun getSplitDir(context: Context): File {
        val splitCacheFileDir = File(context.cacheDir, "richsdkimgsplitdir")
        if (!splitCacheFileDir.exists())
            splitCacheFileDir.mkdirs()
        return splitCacheFileDir
    }

}
