/*
 * Cuts a large local image into horizontal strips saved as cache files and reports them to a
 * TaskListener. execute first reads only the image bounds, and returns the original path unchanged
 * for GIFs or images within maxPixels. Otherwise it picks a power-of-two sample size and a strip
 * height from expectWidth, decodes each strip with a BitmapRegionDecoder and saves it under an
 * MD5-derived name. All strips are reported together after the loop; failures report "-1" for
 * unreadable dimensions or "-2" for exceptions. The finally block releases the decoder and stream
 * on every exit from the try.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import cn.ixtanix.common.util.BitmapSaver
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgFile
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.TaskListener
import java.io.File
import java.io.FileInputStream

/**
 * 图片在本地进行裁切
 */
class ImageSplitTask(private val context: Context,taskInfo: ImgSplitInfo) : BaseTask<ImgSplitInfo, ImgFileSelection>(taskInfo) {
    /**
     * Nothing is released here; execute only checks isCancelled, once before starting and once
     * before each strip.
     */
    override fun cancel() {}

    override fun execute(listener: TaskListener<ImgSplitInfo, ImgFileSelection>) {
        if (isCancelled) return
        val startTime = System.currentTimeMillis()
        val path = taskInfo.path
        val expectWidth = taskInfo.expectWidth
        val maxPixels = taskInfo.maxPixels
        val url = taskInfo.url
        var bitmapRegionDecoder: BitmapRegionDecoder? = null
        var fis: FileInputStream? = null
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            val rawWidth = options.outWidth
            val rawHeight = options.outHeight
            val mimeType = options.outMimeType
            ImgSplitLog.log("图像本地切片开始:RegionDecoder start:type =" + mimeType + " w =" + rawWidth + " h =" + rawHeight + " " + Thread.currentThread().name+" url ="+url)
            if (rawHeight <= 0 || rawWidth <= 0) {
                listener.onTaskFail(taskInfo, "-1", "unknown pic width and height")
                return
            }
            val isGif = mimeType != null && mimeType.contains("gif", true)
            // Example: a 1000x2000 image has 2,000,000 pixels, so it is returned whole whenever
            // maxPixels is at least that.
            if (isGif || rawWidth * rawHeight <= maxPixels) {
                //gif 动图 或者 像素不超过上限，不用做本地预切割。
                //直接返回原图
                val imgList = ArrayList<ImgFile>(1)
                imgList.add(ImgFile(rawWidth, rawHeight, path, 0))
                listener.onTaskFinish(
                    taskInfo,
                    ImgFileSelection(false, imgList)
                )
                return
            }
            //判断inSampleSize
            var inSampleSize = 1
            // Picks the largest power of two that keeps the sampled width at or above expectWidth;
            // for expectWidth 750 and rawWidth 3000 it goes 1, 2, 4 and stops because 6000 > 3000.
            while (expectWidth * inSampleSize * 2 <= rawWidth) {
                inSampleSize *= 2
            }
            // Strip height in raw rows, scaled so each strip is about 500 rows once shrunk to the
            // expected width; 3000 / 750 * 500 = 2000 raw rows, which become 500 rows at
            // inSampleSize 4.
            val splitHeight = (rawWidth.toFloat() / expectWidth * 500f).toInt()

            val imgFile= File(path)
            fis = FileInputStream(imgFile)
            bitmapRegionDecoder = BitmapRegionDecoder.newInstance(fis, false)

            // Ceiling division: rawHeight 4500 with splitHeight 2000 gives 2, then 3 because 500
            // rows remain.
            var totalParts = rawHeight / splitHeight
            if (rawHeight % splitHeight > 0) {
                ++totalParts
            }
            //区域对象在每一段中复用
            val region = Rect()
            val imgList = ArrayList<ImgFile>(totalParts)
            for (part in 0 until totalParts) {
                if (isCancelled) {
                    //被cancel的时候，finally 中会释放decoder和文件流
                    ImgSplitLog.log("图像本地切片终止：因为task已调用cancel curIndex="+part+" "+ Thread.currentThread().name+" url ="+url)
                    return
                }
                var beginHeight = part * splitHeight
                var endHeight = beginHeight + splitHeight
                if (endHeight > rawHeight) {//最后一段高度可能会超出图片高度
                    endHeight = rawHeight
                }
                // Sets the strip rectangle to the full image width, spanning rows beginHeight up
                // to endHeight.
                region[0, beginHeight, rawWidth] = endHeight
                val options = BitmapFactory.Options()
                options.inSampleSize = inSampleSize
                options.inJustDecodeBounds = false
                val splitBitmap =
                    bitmapRegionDecoder!!.decodeRegion(region, options)
                // The name depends only on url and part index, so splitting the same url again
                // writes to the same files.
                val cacheKey= SignUtils.md5("img_"+url+"_"+part)
                val targetCacheFile=File(ProjectImgCache.getSplitCacheDir(context),cacheKey)

                //保存本地切片到指定的文件
                BitmapSaver.save(splitBitmap, targetCacheFile.absolutePath)
                imgList.add(ImgFile(splitBitmap.width,splitBitmap.height,targetCacheFile.absolutePath,part))
                splitBitmap.recycle()

                ImgSplitLog.log("图像本地切片信息:RegionDecoder part info:inSampleSize=" + inSampleSize + " originalW=" + rawWidth + " originalH=" + rawHeight + " expectImgWidth=" + expectWidth + " splitHeight=" + splitHeight + " ; splitBitmapW=" + splitBitmap.width + " splitBitmapH=" + splitBitmap.height + " splitConfig=" + splitBitmap.config.name+" url ="+url)
            }

            //所有分段切片结束后，才会回调任务的结果
            listener.onTaskFinish(taskInfo, ImgFileSelection(true, imgList))
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception in bounds reading, decoding or saving lands here, after which the
            // finally block still runs.
            listener.onTaskFail(taskInfo, "-2", e.message?:"unknown")
        } finally {
            try {
                bitmapRegionDecoder?.recycle()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            try {
                fis?.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // Reached after a completed loop or a caught exception; the early returns above skip this
        // timing log.
        val endTime = System.currentTimeMillis()
        ImgSplitLog.log("图像本地切片结束:RegionDecoder decode finish cost:= " + (endTime - startTime) + " ms " + Thread.currentThread().name+" url ="+url)
    }



}
