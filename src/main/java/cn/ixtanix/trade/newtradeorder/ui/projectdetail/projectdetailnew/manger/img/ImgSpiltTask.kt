/*
 * Cuts a large local image into horizontal strips, saves each strip as its own file and reports
 * the result to a TaskListener. execute reads only the bounds first. A GIF, or an image whose
 * pixel count is at most taskInfo.columns, is passed back whole. Any other image goes to a
 * BitmapRegionDecoder, which decodes each strip with a power-of-two inSampleSize and writes it to
 * the ImgSplitFileCache directory. Cancellation is polled before the work starts and before each
 * strip, and the finally block releases the decoder and the stream on every exit from the try.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect

import cn.ixtanix.common.util.FileUtil
import cn.ixtanix.commonbusiness.util.Md5Util
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgFile
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ImgSplitFileCache

import java.io.File
import java.io.FileInputStream

class ImgSpiltTask(
    private val context: Context,
    taskInfo: TaskInfoImgSplit
) : Task<TaskInfoImgSplit, SplitResult>(
    taskInfo
) {

    override fun execute(listener: TaskListener<TaskInfoImgSplit, SplitResult>) {
        // A task cancelled before it starts returns without calling the listener.
        if (isCancelled()) {
            return
        }
        val start = System.currentTimeMillis()
        val picFileStr = taskInfo.filePath
        /**
         * 期望的图片宽度
         */
        val defaultSplitCol = taskInfo.rows
        /**
         * 图片像素临界点，图片总像素超过该值后开始切割
         */
        val criticalValue = taskInfo.columns
        val imgUrl = taskInfo.imgUrl
        //region 1 文件本地切片
        var fis: FileInputStream? = null
        var decoder: BitmapRegionDecoder? = null
        try {
            //1.1 读取原图宽高
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set, only outWidth, outHeight and outMimeType are filled and
            // no pixel memory is allocated.
            BitmapFactory.decodeFile(picFileStr, options)
            val originalW = options.outWidth
            val originalH = options.outHeight
            val originalType = options.outMimeType
            ImgLogger.log("图像本地切片开始:RegionDecoder start:type =$originalType w =$originalW h =$originalH ${Thread.currentThread().name} url =$imgUrl")
            // A file that cannot be decoded leaves the sizes non-positive, and this is reported as
            // code -1.
            if (originalW <= 0 || originalH <= 0) {
                listener.onTaskFail(taskInfo, "-1", "unknown pic width and height")
                return
            }
            val isGif = originalType?.contains("gif", true) == true
            if (isGif
                || (originalW * originalH <= criticalValue)){//gif或像素未超过临界点的不做切片
                val tempPartSplits = ArrayList<ImgFile>(1)
                tempPartSplits.add(ImgFile(originalW,originalH, picFileStr, 0))
                listener.onTaskFinish(taskInfo, SplitResult(false,tempPartSplits))
                return
            }
            var inSampleSize = 1
            // Doubles the sample size while the width is still at least twice rows times the
            // current size, e.g. width 1080 and rows 360: 1080 >= 720 gives 2, then 1080 < 1440
            // stops, so strips decode at half size.
            while (originalW >= defaultSplitCol * inSampleSize * 2) {
                inSampleSize *= 2
            }
            /**
             * 切片的原始高
             */
            val qhBitmapOriginalHeight = (originalW * 1.0f / defaultSplitCol * 500.0f).toInt()
            //1.2 读取本地文件
            val originalFile = File(picFileStr)
            fis = FileInputStream(originalFile)
            decoder = BitmapRegionDecoder.newInstance(fis, false)
            // Ceiling division, e.g. height 4000 with strip height 1500 gives 2 with remainder
            // 1000, so 3 strips; the last covers rows 3000 to 4000.
            var splitCount = originalH / qhBitmapOriginalHeight
            if (originalH % qhBitmapOriginalHeight > 0) {
                splitCount++
            }
            var curIndex = 0
            val rect = Rect()
            //1.3 切片
            val tempPartSplits = ArrayList<ImgFile>(splitCount)
            while (curIndex < splitCount) {
                if (isCancelled()) {
                    ImgLogger.log("图像本地切片终止：因为task已调用cancel curIndex=$curIndex ${Thread.currentThread().name} url =$imgUrl")
                    // Returns without notifying the listener, leaving any strips already saved on
                    // disk; finally still releases the decoder and stream.
                    return
                }
                var top = curIndex * qhBitmapOriginalHeight
                var bottom: Int = top + qhBitmapOriginalHeight
                if (bottom > originalH) {
                    bottom = originalH
                }
                // Each region spans the full original width and rows top to bottom.
                rect[0, top, originalW] = bottom
                val options2 = BitmapFactory.Options()
                options2.inSampleSize = inSampleSize
                options2.inJustDecodeBounds = false
                val splitBitmap = decoder!!.decodeRegion(rect, options2)
                //1.4 保存
                val nameMd5 = Md5Util.md5("img_" + imgUrl + "_" + curIndex)
                val fileDir = ImgSplitFileCache.getImgSplitDir(context)
                val splitBitmapFile = File(fileDir, nameMd5)
                FileUtil.saveBitmap(splitBitmap, splitBitmapFile.absolutePath)
                // The recorded width and height are those of the sampled bitmap, not of the source
                // region.
                tempPartSplits.add(ImgFile(splitBitmap.width, splitBitmap.height, splitBitmapFile.absolutePath,curIndex))
                splitBitmap.recycle()
                ImgLogger.log("图像本地切片信息:RegionDecoder part info:inSampleSize=" + inSampleSize + " originalW=" + originalW + " originalH=" + originalH + " expectImgWidth=" +
                        defaultSplitCol + " splitHeight=" + qhBitmapOriginalHeight + " ; splitBitmapW=" + splitBitmap.width + " splitBitmapH=" + splitBitmap.height +
                        " splitConfig=" + splitBitmap.config.name + " url =$imgUrl")
                curIndex++
            }
            //1.5 返回成功
            listener.onTaskFinish(taskInfo, SplitResult(true,tempPartSplits))
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, including a failed decode or save, is reported as code -1 is not; it
            // is reported as code -2 with its message.
            listener.onTaskFail(taskInfo, "-2", e.message ?: "unknown")
        } finally {
            try {
                decoder?.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                fis?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Early returns inside try skip this timing log.
        val end = System.currentTimeMillis()
        ImgLogger.log("图像本地切片结束:RegionDecoder decode finish cost:= ${end - start} ms ${Thread.currentThread().name} url =$imgUrl")
        //endregion
    }

    /**
     * Does nothing; cancellation takes effect only through the isCancelled checks in execute.
     */
    override fun onCancel() {
    }


}
