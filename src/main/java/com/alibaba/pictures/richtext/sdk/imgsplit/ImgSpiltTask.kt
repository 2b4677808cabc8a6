/*
 * Cuts a local image file into horizontal strips, writes each strip to the split cache and reports
 * the list of strip files through the TaskListener. start first reads only the bounds and the MIME
 * type. A small image, or one whose type is not JPEG, PNG, WEBP or HEIF, comes back as a single
 * unsplit ImgFile. Larger images are decoded strip by strip with BitmapRegionDecoder and
 * downsampled by a power of two toward the expected width. Each strip is saved under an MD5-based
 * name and then recycled. Cancellation is checked before work starts and before each strip, while
 * onCancel does no work past its surgeon check.
 */
package com.alibaba.pictures.richtext.sdk.imgsplit

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import com.alibaba.pictures.richtext.sdk.bean.ImgFile
import com.alibaba.pictures.richtext.sdk.cache.ImgSplitFileCache
import com.alibaba.pictures.richtext.tool.FileUtil
import com.alibaba.pictures.richtext.tool.ImgLogger
import com.alibaba.pictures.richtext.tool.Md5Util
import unnamed.BaseCancelableTask
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import java.io.File
import java.io.FileInputStream

class ImgSpiltTask(private val context: Context, taskInfo: TaskInfoImgSplit) :
    BaseCancelableTask<TaskInfoImgSplit, SplitResult>(taskInfo) {


    /**
     * This case-insensitive substring test lets outMimeType values such as image/jpeg match
     * "JPEG".
     */
    private fun String.containsIgnoreCase(str: String): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            return surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any>(this@ImgSpiltTask, this, str)) as Boolean
        }
        return this.contains(str, true)
    }

    override fun start(listener: TaskListener<TaskInfoImgSplit, SplitResult>) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any>(this, listener))
            return
        }

        // A task that is already cancelled returns without calling the listener or logging.
        if (isCancelled) {
            return
        }
        val beginTime = System.currentTimeMillis()

        val filePath = taskInfo.filePath
        // splitIndex is used as the expected display width, and splitTotal is used as the pixel
        // count at or below which the image is not split.
        val expectedWidth = taskInfo.splitIndex
        val defSizePixel = taskInfo.splitTotal
        val imgUrl = taskInfo.imgUrl
        val ouWidth: Int
        val ouHeight: Int
        val typeStr: String?
        var decoder: BitmapRegionDecoder? = null
        var inStream: FileInputStream? = null
        try {
            val picOptions = BitmapFactory.Options()
            picOptions.inJustDecodeBounds = true
            // With inJustDecodeBounds set, decodeFile fills only the size and MIME type and
            // allocates no pixels. If it fails, outWidth and outHeight are -1, which the check
            // below reports as failure "-1".
            BitmapFactory.decodeFile(filePath, picOptions)
            ouWidth = picOptions.outWidth
            ouHeight = picOptions.outHeight
            typeStr = picOptions.outMimeType
            ImgLogger.log("图像本地切片开始:RegionDecoder start:type =$typeStr w =$ouWidth h =$ouHeight ${Thread.currentThread().name} url =$imgUrl")

            if (ouWidth <= 0 || ouHeight <= 0) {
                listener.onTaskFail(taskInfo, "-1", "unknown pic width and height")
                return
            }

            val isFormatMatch = typeStr != null && (typeStr.containsIgnoreCase("JPEG")
                    || typeStr.containsIgnoreCase("PNG")
                    || typeStr.containsIgnoreCase("WEBP")
                    || typeStr.containsIgnoreCase("HEIF")
                    )

            // Example: with a limit of 4,000,000, a 1080x3000 image (3,240,000 pixels) is returned
            // whole as index 0 with split=false. Any type not matched above is returned whole too,
            // whatever its size.
            if ((ouWidth * ouHeight) <= defSizePixel || !isFormatMatch) {
                val fileList = ArrayList<ImgFile>(1).apply {
                    this.add(
                        ImgFile(ouWidth, ouHeight, filePath, 0)
                    )
                }
                listener.onTaskFinish(
                    taskInfo,
                    SplitResult(
                        false,
                        fileList
                    )
                )
                return
            }

            // 根据需要加载的宽度设置inSampleSize
            val expectRatio = ouWidth.toFloat() / expectedWidth
            var inSampleSize = 1
            // This picks the largest power of two with inSampleSize*expectedWidth <= ouWidth. For
            // 3000 and 1080, 2*1080=2160 fits but 4*1080=4320 does not, so the result is 2.
            while (inSampleSize * 2 * expectedWidth <= ouWidth) inSampleSize *= 2

            // Example: ouWidth 3000 and expectedWidth 1000 give a ratio of 3.0 and 1500-pixel
            // strips in source coordinates.
            val regionSize = (500 * expectRatio).toInt()//切片高度,按原图宽与期望宽之比放大500
            // The stream must stay open while the decoder is in use, and it is closed in finally.
            inStream = FileInputStream(File(filePath))
            decoder =
                BitmapRegionDecoder.newInstance(
                    inStream,
                    false
                )
            // This is a ceiling division: a height of 4000 with 1500-pixel strips gives 2 plus a
            // remainder of 1000, so 3 strips. A regionSize of 0 throws ArithmeticException, which
            // is reported as failure "-2".
            var splitNum = ouHeight / regionSize
            if(ouHeight % regionSize >0){
                splitNum +=1
            }
            val rect = Rect()
            val fileList = ArrayList<ImgFile>(splitNum)

            for (i in 0 until splitNum) {
                // Returning here skips the listener, and any strip files already written stay on
                // disk.
                if (isCancelled) {
                    ImgLogger.log("图像本地切片终止：因为task已调用cancel curIndex=$i ${Thread.currentThread().name} url =$imgUrl")
                    return
                }
                val top = i * regionSize
                var bottom = top + regionSize
                // The last strip is clipped to the image bottom, so it can be shorter than
                // regionSize.
                if (bottom > ouHeight) bottom = ouHeight
                rect.set(0, top, ouWidth, bottom)
                val options = BitmapFactory.Options().apply {
                    this.inSampleSize = inSampleSize
                    inJustDecodeBounds = false
                }
                // The rect is in full-size coordinates, and the bitmap comes back reduced by
                // inSampleSize, so a 3000x1500 rect at 2 gives about 1500x750.
                val bitmap = decoder!!.decodeRegion(rect, options)
                //将切片Bitmap写入文件
                val fileName = Md5Util.md5("img_${imgUrl}_${i}")
                val fileFolder = ImgSplitFileCache.getSplitDir(context)
                // The name depends only on the URL and the strip index, so splitting the same URL
                // again writes to the same files.
                val splitFile =
                    File(fileFolder, fileName)
                FileUtil.saveBitmap(bitmap, splitFile.absolutePath)


                fileList.add(
                    ImgFile(
                        bitmap.width,
                        bitmap.height,
                        splitFile.absolutePath,
                        i
                    )
                )
                // Each strip's pixels are released after saving, so only one strip bitmap is held
                // at a time.
                bitmap.recycle()
                ImgLogger.log("图像本地切片信息:RegionDecoder part info:inSampleSize=$inSampleSize originalW=$ouWidth originalH=$ouHeight expectImgWidth=$expectedWidth splitHeight=$regionSize ; splitBitmapW=${bitmap.width} splitBitmapH=${bitmap.height} splitConfig=${bitmap.config.name} url =$imgUrl")
            }

            listener.onTaskFinish(
                taskInfo,
                SplitResult(
                    true,
                    fileList
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from decoding or writing ends the task with code "-2" and the
            // exception message.
            listener.onTaskFail(taskInfo, "-2", e.message ?: "unknown")
        } finally {
            // Each release is guarded on its own, so a failure to recycle the decoder does not
            // stop the stream from being closed.
            try {
                decoder?.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                inStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This line runs after success and after the catch path, but not after the early returns
        // inside try.
        val costTime = System.currentTimeMillis() - beginTime

        ImgLogger.log("图像本地切片结束:RegionDecoder decode finish cost:= ${costTime} ms ${Thread.currentThread().name} url =$imgUrl")
    }

    override fun onCancel() {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any>(this))
            return
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

}
