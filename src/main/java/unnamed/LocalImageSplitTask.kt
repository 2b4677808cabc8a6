/*
 * Cuts a local image file into horizontal strips, saves each strip as a file and reports the list
 * through a `TaskListener`. `start` reads only the image bounds first. If the pixel area is at
 * most the limit, or the MIME type is not JPEG, PNG, WEBP or HEIF, it reports the original file
 * unsplit. Otherwise it picks a power-of-two sample size and a strip height, decodes each strip
 * with `BitmapRegionDecoder` and writes it to the split cache directory. Cancellation is checked
 * before any work and before each strip, and a cancelled run returns without calling the listener.
 * Each overridden or private method first offers the call to the `$surgeonFlag` hook.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import com.alibaba.pictures.richtext.sdk.bean.ImgFile
import com.alibaba.pictures.richtext.sdk.imgsplit.TaskListener
import com.alibaba.pictures.richtext.tool.ImageFileUtil
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import java.io.File
import java.io.FileInputStream

/**
 * Takes a TaskInfoItem that describes the source file, URL and limits. On success it yields an
 * ImageListInfo whose flag tells whether the image was split.
 */
class LocalImageSplitTask(private val context: Context, taskInfo: TaskInfoItem) :
    BaseCancelableTask<TaskInfoItem, ImageListInfo>(taskInfo) {

    companion object {
        // hotfix dispatch hook; never assigned in this class
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    /**
     * Matches a case-insensitive substring, so a MIME type such as image/jpeg matches "JPEG".
     */
    private fun containsIgnoreCase(input: String, search: String): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            return surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, input, search)) as Boolean
        }
        return input.contains(search, true)
    }

    override fun start(taskListener: TaskListener<TaskInfoItem, ImageListInfo>) {
        val surgeon = `$surgeonFlag`
        // When the hook supports id "2" it takes over the call, and none of the local work below
        // runs.
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, taskListener))
            return
        }
        // A task cancelled before it starts returns with no success or failure callback.
        if (isCancelled) {
            return
        }
        val startTime = System.currentTimeMillis()
        //输入参数
        val filePath: String = getTaskInfo().getFilePath()
        val expectImgWidth: Int = getTaskInfo().getSplitIndex()
        val minPixelLimit: Int = getTaskInfo().getSplitCount()
        val url: String = getTaskInfo().getImgUrl()
        val imgFileList: ArrayList<ImgFile>
        //核心图片处理对象
        var regionDecoder: BitmapRegionDecoder? = null
        var fileInputStream: FileInputStream? = null
        try {
            // inJustDecodeBounds only get bounds info of the pic
            //获取图片原始宽w、高h、MIME类型type
            var options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set, no pixels are decoded; only outWidth, outHeight and
            // outMimeType are filled. If the file cannot be decoded, the width and height stay
            // non-positive and the else branch reports code "-1".
            BitmapFactory.decodeFile(filePath, options)
            val originalW: Int = options.outWidth
            val originalH: Int = options.outHeight
            val type: String? = options.outMimeType
            RichLogger.log("图像本地切片开始:RegionDecoder start:type =" + type + " w =" + originalW + " h =" + originalH + " " + Thread.currentThread().getName() + " url =" + url)
            if (originalW > 0 && originalH > 0) {
                //少于minPixelLimit不需要切分
                if (originalW * originalH <= minPixelLimit || !(type != null && (containsIgnoreCase(type,
                        "JPEG"
                    ) || containsIgnoreCase(type, "PNG") || containsIgnoreCase(
                        type, "WEBP"
                    ) || containsIgnoreCase(type, "HEIF")))
                ) {
                    // The unsplit result is a single entry at index 0 that points at the original
                    // path, with the flag false.
                    imgFileList = ArrayList(1)
                    imgFileList.add(ImgFile(originalW, originalH, filePath, 0))
                    taskListener.onTaskFinish(
                        getTaskInfo(),
                        ImageListInfo(false, imgFileList)
                    )
                    return
                }
                //计算切片的inSampleSize
                var inSampleSize = 1
                // Doubles inSampleSize while inSampleSize*expectImgWidth*2 <= originalW. For
                // example, originalW 3000 and expectImgWidth 750 give 1, then 2, then 4, and the
                // loop stops at 4 because 8*750 > 3000. The decoded strips are then 750 pixels
                // wide.
                while (true) {
                    if (!(inSampleSize * expectImgWidth * 2 <= originalW)) {
                        break
                    }
                    inSampleSize *= 2
                }
                //计算切片的高度
                val widthRatio = originalW / expectImgWidth.toFloat()
                // The strip height is in source pixels, scaled so that each strip is 500 rows at
                // the expected width. For example, 3000/750 = 4.0 gives 2000 source rows per
                // strip.
                val splitHeightPx = (widthRatio * 500f).toInt()
                val file = File(filePath)
                fileInputStream = FileInputStream(file)
                regionDecoder = BitmapRegionDecoder.newInstance(fileInputStream, false)
                // Rounds up to whole strips. For example, originalH 4500 with 2000-row strips
                // gives 2, and the 500-row remainder makes 3.
                var size: Int = originalH / splitHeightPx
                if (originalH % splitHeightPx > 0) {
                    size++//多出来的像素行，也要变成一个切片
                }
                imgFileList = ArrayList(size)
                //decode切片
                val rect = Rect()
                var i = 0
                while (i < size) {
                    // Cancelling in the middle stops the loop with no callback. Strip files
                    // already written stay on disk, and the finally block still releases the
                    // decoder and stream.
                    if (isCancelled) {
                        RichLogger.log("图像本地切片终止：因为task已调用cancel curIndex=" + i + " " + Thread.currentThread().getName() + " url =" + url)
                        return
                    }
                    // The indexed set is Rect.set(left, top, right, bottom). The last strip's
                    // bottom is clamped to originalH; in the example above, strip 2 spans rows
                    // 4000 to 4500.
                    rect[0, i * splitHeightPx, originalW] = Math.min(originalH, (i + 1) * splitHeightPx)
                    // A fresh Options object per strip ensures that bounds-only decoding is off
                    // and the sample size is set.
                    options = BitmapFactory.Options()
                    options.inSampleSize = inSampleSize //图片缩放的倍数
                    options.inJustDecodeBounds = false  //得到完整的bitmap（默认false）
                    val bitmap = regionDecoder!!.decodeRegion(rect, options)
                    //写文件
                    val splitName: String = Md5Util.md5("img_" + url + "_" + i)
                    val splitFile = File(ImgFileCache.getSplitDir(context), splitName)
                    ImageFileUtil.saveBitmap(bitmap, splitFile.absolutePath)
                    // Records the decoded size, which is reduced by inSampleSize, not the source
                    // region's size.
                    imgFileList.add(ImgFile(bitmap.width, bitmap.height, splitFile.absolutePath, i))
                    //recycle
                    bitmap.recycle()
                    RichLogger.log("图像本地切片信息:RegionDecoder part info:inSampleSize=" + inSampleSize + " originalW=" + originalW + " originalH=" + originalH + " expectImgWidth=" + expectImgWidth + " splitHeight=" + splitHeightPx + " ; splitBitmapW=" + bitmap.width + " splitBitmapH=" + bitmap.height + " splitConfig=" + bitmap.config.name + " url =" + url)
                    i++
                }
                //回调
                taskListener.onTaskFinish(
                    getTaskInfo(),
                    ImageListInfo(true, imgFileList)
                )
            } else {
                taskListener.onTaskFail(getTaskInfo(), "-1", "unknown pic width and height")
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            taskListener.onTaskFail(
                getTaskInfo(), "-2", if (e.message != null) e.message!! else "unknown"
            )
        } finally {
            // Each release has its own try, so a failure recycling the decoder still lets the
            // stream close.
            try {
                regionDecoder?.recycle()
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
            try {
                fileInputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Only the full split path and the exception path reach this timing log. The early returns
        // skip it.
        val time = System.currentTimeMillis() - startTime
        RichLogger.log("图像本地切片结束:RegionDecoder decode finish cost:= " + time + " ms " + Thread.currentThread().name + " url =" + url)

    }

    /**
     * Apart from the hook this does nothing. start notices cancellation by polling isCancelled.
     */
    override fun onCancel() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this))
        }
    }
}
