/*
 * Turns a list of parsed rich-text items into display results for a detail page, one result per
 * item, each tagged with its list position and the list size. Text, gif, empty-URL and fallback
 * items are answered at once on the calling thread. Large images with known size are cut into
 * 500-pixel-high fragments that are only described, not downloaded. Other images go to
 * ImageDownloadManager, and its listener hands the local file to ImageTaskManager, so those
 * results reach the ISplitListener later. Both managers' tasks are tagged with itemId, which is
 * what cancel uses to stop them.
 */
package unnamed

import android.app.Activity
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager.HtmlItem
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.SplitImgTextResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.ISplitListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.TaskListener
import com.alibaba.pictures.bricks.util.ImageSizeUtil

class ImageSplitter(val activity: Activity, val itemId: String) {

    /**
     * Both managers are obtained from the application, and tasks from this splitter are told apart
     * by itemId.
     */
    private val imageDownloader = ImageDownloadManager.getInstance(activity.application)
    private val imageUploader = ImageTaskManager.getInstance(activity.application)
    private val screenWidth = ProjectDetailHelper.getContentWidth(activity)
    /**
     * screenHeight takes the value from ProjectDetailHelper.getScaledWidth; both sizes are handed
     * to each split task built in onTaskFinish.
     */
    private val screenHeight = ProjectDetailHelper.getScaledWidth(activity)

    companion object {
        // An image is sliced only if width times height exceeds 640,000 pixels; each slice is
        // SLICE pixels high.
        private const val MAX_AREA = 800 * 800
        private const val SLICE = 500
    }

    /**
     * Stops download and split work tagged with this itemId; results dispatched synchronously by
     * splitImages have already been delivered.
     */
    fun cancel() {
        imageDownloader.cancel(itemId)
        imageUploader.cancel(itemId)
    }

    /**
     * Each item of type 1 or 2 leads to one dispatch carrying its position; items of any other
     * type are skipped without a dispatch.
     */
    fun splitImages(validList: ArrayList<HtmlItem>, callBack: ISplitListener) {
        val total = validList.size
        ImgSplitLog.log("Split ing : 进入图文Split流程 图文原始数量=$total  itemId=$itemId")

        // 1.文本图片分组，图片做下载切割动作
        validList.forEachIndexed { position, htmlItem ->
            // 1.1文本item不做任何操作，直接传递html结果
            if (1 == htmlItem.type) {
                val result = SplitImgTextResult(position, true)
                result.add(ImgTextBean(ImgTextType.TEXT, htmlItem))
                callBack.dispatch(total, result)
            }
            // 1.2图片
            else if (2 == htmlItem.type) {
                val imgUrl = htmlItem.text?.toString()
                // An empty or null URL yields a failed result with errCode "-1" and no beans.
                if (imgUrl.isNullOrEmpty()) {
                    ImgSplitLog.log("Split img error : imgUrl = null")
                    val result = SplitImgTextResult(position, false)
                    result.errCode = "-1"
                    result.errMsg = "图片url为空"
                    callBack.dispatch(total, result)
                } else if (imgUrl.contains("gif", true)) {
                    // 1.2.1 gif
                    ImgSplitLog.log("Split ing : Gif 无需切割 url=$imgUrl")
                    // The "gif" match is case-insensitive anywhere in the URL, so a query
                    // parameter containing "GIF" also takes this path and the image is passed on
                    // uncut.
                    val result = SplitImgTextResult(position, true)
                    result.add(ImgTextBean(ImgTextType.IMG_GIF, htmlItem))
                    callBack.dispatch(total, result)
                } else if (DetailDowngradeSwitch.canSplitOnOss(itemId, imgUrl) &&
                    htmlItem.height > 0
                    && htmlItem.width > 0
                    && ImageSizeUtil.isImageUrl(imgUrl)
                ) {
                    // 1.2.2 走oss分片逻辑
                    val height = htmlItem.height
                    val width = htmlItem.width

                    // Worked numbers: 800x800 or 1000x600 stays whole, while 1000x700 gives
                    // 700,000 pixels and is sliced.
                    if (width * height <= MAX_AREA) {
                        // 图片面积小于800x800，无需分片
                        ImgSplitLog.log("Split ing : 图像面积小于800x800，无需oss分片，width=${htmlItem.width} height=${htmlItem.height} url=$imgUrl")

                        val result = SplitImgTextResult(position, true)
                        val img = ImgTextBean(ImgTextType.IMG_CDN_NONE_SPLIT_URL, htmlItem)
                        // A whole image is described as a single fragment, index 0, with its full
                        // width and height.
                        img.imgFragmentIndex = 0

                        img.imgFragmentWidth = htmlItem.width
                        img.imgFragmentHeight = htmlItem.height

                        result.add(img)
                        callBack.dispatch(total, result)
                    } else {
                        ImgSplitLog.log("Split ing : oss进行分片 ，width=${htmlItem.width} height=${htmlItem.height} url=$imgUrl")

                        val split = SplitImgTextResult(position, true)
                        val resultWidth = htmlItem.width
                        val resultHeight = htmlItem.height

                        // Fragment count is height divided by SLICE, rounded up: a height of 1234
                        // gives 2 plus 1 for the remainder 234, so 3 fragments.
                        val maxIndex = resultHeight / SLICE + if (resultHeight % SLICE > 0) 1 else 0
                        for(i in 0 until maxIndex) {
                            // Every fragment is SLICE high except the last, which takes what
                            // remains: for 1234 the heights are 500, 500, 234.
                            val ySlice = if((i + 1) * SLICE > resultHeight) resultHeight - i * SLICE else SLICE

                            val info = ImgTextBean(ImgTextType.IMG_CDN_SPLIT_URL, htmlItem)
                            info.imgFragmentIndex = i
                            info.imgFragmentWidth = resultWidth
                            info.imgFragmentHeight = ySlice
                            split.add(info)
                        }

                        // All fragments of one image go out in a single result at the image's
                        // position.
                        callBack.dispatch(total, split)

                    }
                } else {
                    // 1.2.3 非OSS，走本地下载策略
                    if (DetailDowngradeSwitch.canSplitLocally(itemId, imgUrl)) {
                        ImgSplitLog.log("Split ing : 进入downloader直接下载 url=$imgUrl width=${htmlItem.width}height=${htmlItem.height}")
                        // The task carries itemId so that cancel can find it in the downloader.
                        val downTask = ImageTaskInfo2(itemId, imgUrl)

                        imageDownloader.download(
                            downTask,
                            ImageDownloadListener(
                                imgUrl,
                                this@ImageSplitter,
                                htmlItem,
                                callBack,
                                total,
                                position
                            ))

                    } else {
                        // 1.2.4 走兜底逻辑，原url
                        ImgSplitLog.log("Split ing : 进入兜底  url=$imgUrl width=${htmlItem.width} height=${htmlItem.height}")
                        // When local splitting is not allowed, the original URL is shown unsplit.
                        val result = SplitImgTextResult(position, true)
                        result.add(ImgTextBean(ImgTextType.IMG_URL, htmlItem))
                        callBack.dispatch(total, result)
                    }
                }
            }
        }
    }

    /**
     * downloader下载监听，下载成功后，交给切图任务执行
     */
    class ImageDownloadListener(
        private val url: String,
        private val splitter: ImageSplitter,
        private val item: HtmlItem,
        private val listener: ISplitListener,
        private val total: Int,
        private val position: Int
    ) : TaskListener<ImageTaskInfo2, String> {

        /**
         * On download failure the position still receives a result, marked failed and holding an
         * IMG_FAIL bean, so the page can show a placeholder.
         */
        override fun onTaskFail(info: ImageTaskInfo2, code: String, msg: String) {
            // 获取配置
            val config = ConfigCache.getContextInfo(splitter.itemId)
            // When no cached config exists for the item, the report is sent with an empty scope.
            val scope = config?.scope ?: ""

            val extra = HashMap<String, String>()
            extra["type"] = "图片下载失败"
            extra["pos"] = position.toString()

            RichTextErrorReporter.report(code, msg, splitter.itemId, info.imgUrl, scope, extra)
            ImgSplitLog.log("Split ing : 下载失败 url=${info.imgUrl}  code=$code msg=$msg  ")
            val result = SplitImgTextResult(position, false)
            result.errCode = code
            result.errMsg = msg
            result.add(ImgTextBean(ImgTextType.IMG_FAIL, item))
            listener.dispatch(total, result)
        }

        /**
         * On success, out is the downloaded local file path; the split task gets the same
         * callback, total and position, so its result lands at this item's slot.
         */
        override fun onTaskFinish(info: ImageTaskInfo2, out: String) {
            val filePath = out
            ImgSplitLog.log("Split ing : 下载成功 url=$url  filePath=$filePath")

            // 交给切图任务
            val jp = ImgSplitInfo(
                splitter.itemId,
                filePath,
                splitter.screenWidth,
                splitter.screenHeight,
                url
            )

            splitter.imageUploader.loadImages(jp, ImgSplitTaskListener(splitter, item, listener, total, position))
        }
    }

}
