/*
 * Stores image data from input streams as files in one mo_image_cache directory and looks them up
 * again by URL. Each URL is hashed into a fixed .png file name, so a write and a later lookup for
 * the same URL reach the same file. The directory is found lazily through the application, using
 * external cache storage when it is mounted, and is built again if it has gone. After each
 * successful write the whole directory is measured and, above its cap, the least recently modified
 * files are deleted.
 */
package com.alibaba.pictures.moimage

import android.os.Environment
import java.io.File
import java.io.InputStream
import java.security.MessageDigest
import kotlin.math.abs
import kotlin.random.Random
import unnamed.BitmapLogger

internal object MoImageFileCache {

    private const val TAG = "MoImageFileCache"
    /**
     * Cap of 100 MB (104,857,600 bytes), checked against the total size of the cache directory.
     */
    private const val MAX_CACHE_SIZE = 1024 * 1024 * 100L

    private var cacheDir: File? = null

    private val md5Digest: MessageDigest by lazy {
        MessageDigest.getInstance("MD5")
    }

    private fun getCacheDir(): File? {
        // Without an application the path cannot be resolved, so whatever was set before is
        // returned, which may be null.
        if (MoImageManager.getApplication() == null) return cacheDir
        // The stored path is rebuilt whenever the directory no longer exists on disk, so a cleared
        // cache is created again on the next access.
        return if (cacheDir == null || cacheDir?.exists() != true) {
            val cacheDirPath = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                MoImageManager.getApplication()!!.externalCacheDir
            } else {
                MoImageManager.getApplication()!!.cacheDir
            }
            cacheDir = File(cacheDirPath, "mo_image_cache")
            if (cacheDir?.exists() != true) {
                cacheDir?.mkdirs()
                BitmapLogger.instance.info(TAG, "init, cacheDir: ${cacheDir?.absolutePath}")
            }
            cacheDir
        } else {
            cacheDir
        }
    }

    fun getCachedFile(url: String?): File? {
        if (url.isNullOrEmpty()) return null
        val fileName = buildFileName(url)
        val file = File(getCacheDir(), fileName)
        return if (file.exists()) file else null
    }

    fun cacheInputStream(url: String?, inputStream: InputStream?, bufferSize: Int = 32768): File? {
        if (inputStream == null) return null

        return try {
            // use closes the input stream on every path, including the early null return and a
            // failed copy.
            val outFile = inputStream.use { input ->
                val cacheDir = getCacheDir()
                if (cacheDir == null) {
                    BitmapLogger.instance.error(TAG, "receiveInputStream failed, cacheDir is null")
                    // Leaves the use block with null, so the method returns null without writing
                    // anything.
                    return@use null
                }

                val fileName = buildFileName(url)
                val outputFile = File(cacheDir, fileName)

                try {
                    outputFile.outputStream().use { output ->
                        input.copyTo(output, bufferSize)
                    }
                } catch (e: Exception) {
                    // Deletes the partial file so getCachedFile cannot return a truncated image;
                    // the rethrow reaches the outer catch, which logs and returns null.
                    outputFile.delete()
                    throw e
                }

                BitmapLogger.instance.info(TAG, "receiveInputStream success, url: $url, size: ${outputFile.length() / 1024}KB")

                // Runs after the write, so the new file counts toward the size check.
                trimCache()
                outputFile
            }
            outFile
        } catch (e: Exception) {
            BitmapLogger.instance.error(TAG, "receiveInputStream failed, url: $url, error: ${e.message}")
            null
        }
    }

    private fun buildFileName(url: String?): String {
        if (url.isNullOrEmpty()) {
            // abs(Long.MIN_VALUE) would stay negative, so that single value is mapped to 0.
            val randomNumber = Random.nextLong().let { if (it == Long.MIN_VALUE) 0L else abs(it) }
            return "${System.currentTimeMillis()}_$randomNumber.png"
        }

        return try {
            // The digest is shared by every call, so reset clears any state left by an earlier
            // call.
            md5Digest.reset()
            md5Digest.update(url.toByteArray())
            val md5Bytes = md5Digest.digest()
            "${md5Bytes.toHexString()}.png"
        } catch (e: Exception) {
            "${url.hashCode()}.png"
        }
    }

    private fun ByteArray.toHexString(): String {
        val hexString = StringBuilder()
        for (byte in this) {
            // Masking with 0xff turns a signed byte such as -1 into 255, giving "ff"; a byte of 10
            // gives "a" and is padded to "0a".
            val hex = Integer.toHexString(0xff and byte.toInt())
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }
        return hexString.toString()
    }

    private fun calculateSize(file: File): Long {
        if (!file.exists()) return 0L
        var size = 0L
        // listFiles returns null for a non-directory or on an I/O error, which adds nothing.
        file.listFiles()?.forEach { subFile ->
            size += if (subFile.isDirectory) {
                calculateSize(subFile)
            } else {
                subFile.length()
            }
        }
        return size
    }

    // Once the cache exceeds its limit, deletes the oldest files until it is at 80% of the limit.
    private fun trimCache() {
        val cacheDir = getCacheDir() ?: return

        val currentSize = getCacheDir()?.let { calculateSize(it) } ?: 0L

        if (currentSize > MAX_CACHE_SIZE) {
            BitmapLogger.instance.info(TAG, "checkCacheSize, current: ${currentSize / 1024 / 1024}MB, " +
                    "max: ${MAX_CACHE_SIZE / 1024 / 1024}MB, start cleaning...")

            // The sort is ascending by modification time, so the oldest files are deleted first.
            val files = cacheDir.listFiles()?.sortedWith(LastModifiedComparator()) ?: return
            var deletedCount = 0
            // 80% of 100 MB is 83,886,080 bytes; a 105 MB cache loses its oldest files until about
            // 80 MB or less remains.
            val targetSize = (MAX_CACHE_SIZE * 0.8).toLong()
            var remainingSize = currentSize

            for (file in files) {
                if (remainingSize <= targetSize) break
                val size = file.length()
                file.delete()
                remainingSize -= size
                deletedCount++
            }

            BitmapLogger.instance.info(TAG, "clean finished, deleted: $deletedCount files, " +
                    "remaining: ${remainingSize / 1024 / 1024}MB")
        }
    }

    internal class LastModifiedComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            return o1.lastModified().compareTo(o2.lastModified())
        }
    }
}
