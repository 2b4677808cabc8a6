/*
 * Turns parsed rich-text content items into split results, reporting one SplitImgTextResult per
 * item through an ISplitListener along with the total item count. Text items pass straight
 * through. Image items go to a GIF pass-through, CDN (OSS) URL fragments, a download followed by
 * local file splitting, or a plain URL fallback, depending on the switches and the image size. The
 * local path is asynchronous: the RichImageCache download calls back into ImgDownloadListener,
 * which hands the file to RichFileCache with a SplitTaskListener. Both caches track work under the
 * item id, and release() drops that id's entries from both.
 */
package unnamed

import android.app.Activity
import com.alibaba.pictures.richtext.sdk.bean.ErrType
import com.alibaba.pictures.richtext.sdk.bean.FailInfo
import com.alibaba.pictures.richtext.sdk.bean.ImgTextBean
import com.alibaba.pictures.richtext.sdk.bean.ImgTextType
import com.alibaba.pictures.richtext.sdk.bean.RichParams
import com.alibaba.pictures.richtext.sdk.bean.SplitImgTextResult
import com.alibaba.pictures.richtext.sdk.func.Action4RichText
import com.alibaba.pictures.richtext.sdk.func.ISplitListener
import com.alibaba.pictures.richtext.sdk.htmlparser.HtmlParserManager
import com.alibaba.pictures.richtext.sdk.htmlparser.HtmlParserManager.ContentItem
import com.alibaba.pictures.richtext.sdk.imgsplit.TaskListener

/**
 * Desc:
 * 图文切割：
 * 1、文本段落直接输出结果
 * 2、图片根据能力进行oss分片、下载后本地切割或原图兜底
 */
class RichTextSplitter(activity: Activity, params: RichParams, alarm: Action4RichText) :
    RichTextAlarmBase(alarm) {
    private val activity: Activity
    private val params: RichParams
    /**
     * Copied from params at construction; it keys cache downloads, splits and releases, and
     * ImgDownloadListener reads it for alarm data.
     */
    private val itemId: String
    /**
     * Both caches are obtained through getInstance with the application context, and entries are
     * tracked per itemId.
     */
    private val imageCache: RichImageCache
    private val fileCache: RichFileCache

    private val screenWidth: Int
    private val screenHeight: Int

    /**
     * screenWidth and screenHeight are read once here from DisplayHelper2 and reused for every
     * downloaded file that is split locally.
     */
    init {
        this.activity = activity
        this.params = params
        this.itemId = params.itemId
        imageCache = RichImageCache.getInstance(activity.application)
        fileCache = RichFileCache.getInstance(activity.application)
        screenWidth = DisplayHelper2.getContentWidth(activity)
        screenHeight = DisplayHelper2.getScaledWidth(activity)
    }

    fun getActivity(): Activity{
        return activity
    }
    /**
     * 图文切割用
     */
    fun splitRichText(validList: ArrayList<HtmlParserManager.ContentItem>, callBack: ISplitListener) {
        // Results can arrive out of order because the local-split path finishes asynchronously.
        // Each result built here therefore carries its item index, and every dispatch passes the
        // full item count.
        val itemSize = validList.size
        RichLogger.log("Split ing : 进入图文Split流程 图文原始数量=$itemSize  itemId=${params.itemId}")

        // Items whose type is neither 1 nor 2 produce no dispatch at all.
        for (index in 0 until validList.size) {
            val item = validList[index]
            //文本段落，直接写结果
            if (1 == item.type) {
                // Text items succeed at once with a single TEXT bean wrapping the item.
                val result = SplitImgTextResult(index, true)
                result.add(ImgTextBean(ImgTextType.TEXT, item))
                callBack.dispatch(itemSize, result)
            } else if (2 == item.type) {
                //图片段落

                val imgUrl = item.spanned?.toString()
                //没有图片链接，直接失败
                if (imgUrl.isNullOrEmpty()) {
                    // A missing or empty image URL yields a failed result with code -1, and the
                    // loop moves on to the next item.
                    RichLogger.log("Split img error : imgUrl = null")
                    val result = SplitImgTextResult(index, false)
                    result.setErrCode("-1")
                    result.setErrMsg("图片url为空")
                    callBack.dispatch(itemSize, result)
                    continue
                }

                //gif图不进行切割
                if (imgUrl.contains("gif", true)) {
                    // The GIF check is a case-insensitive substring match anywhere in the URL, so
                    // this path wins before any split switch is consulted.
                    RichLogger.log("Split ing : Gif 无需切割 url=$imgUrl")
                    val result = SplitImgTextResult(index, true)
                    result.add(ImgTextBean(ImgTextType.IMG_GIF, item))
                    callBack.dispatch(itemSize, result)
                } else {
                    //判断是否具有oss分割能力，具备则立即返回结果
                    if (isOssSplitAllowed(imgUrl, item)) {
                        //面积不超过800*800不切割
                        if (item.width * item.height <= 800 * 800) {
                            // Area test: a 600x1000 image has 600000 pixels, which is not above
                            // 640000, so it goes out as one unsplit fragment with index 0 and its
                            // full size.
                            RichLogger.log("Split ing : 图像面积小于800x800，无需oss分片，width=${item.width} height=${item.height} url=$imgUrl")
                            val result = SplitImgTextResult(index, true)
                            val imgTextBean = ImgTextBean(ImgTextType.IMG_CDN_NONE_SPLIT_URL, item)
                            imgTextBean.imgFragmentIndex = 0
                            imgTextBean.imgFragmentWidth = item.width
                            imgTextBean.imgFragmentHeight = item.height
                            result.add(imgTextBean)
                            callBack.dispatch(itemSize, result)
                            continue
                        }
                        RichLogger.log(
                            "Split ing : oss进行分片 ，width=${item.width} height=${item.height} url=${imgUrl}"
                        )
                        val result = SplitImgTextResult(index, true)
                        val desWidth = item.width
                        val desHeight = item.height
                        // The fragment count is the ceiling of height/500. For a height of 1200
                        // that is 2, plus 1 for the 200 remainder, giving 3 fragments.
                        var maxCount = desHeight / 500
                        if (desHeight % 500 > 0) {
                            maxCount++
                        }
                        for (i in 0 until maxCount) {
                            // Every fragment except the last is 500 high, and the last keeps the
                            // remainder, for example 1200 - 2*500 = 200. An exact multiple of 500
                            // ends with a full 500.
                            var tempHeight = desHeight - i * 500
                            if ((i + 1) * 500 <= desHeight) {
                                tempHeight = 500
                            }

                            // All fragments keep the full width and are sent together in one
                            // result.
                            val imgTextBean = ImgTextBean(ImgTextType.IMG_CDN_SPLIT_URL, item)
                            imgTextBean.imgFragmentIndex = i
                            imgTextBean.imgFragmentWidth = desWidth
                            imgTextBean.imgFragmentHeight = tempHeight
                            result.add(imgTextBean)
                        }
                        callBack.dispatch(itemSize, result)
                    } else {
                        //cdn分割未命中，判断是否支持本地切割
                        if (isLocalSplitAllowed(imgUrl)) {
                            // Nothing is dispatched here. ImgDownloadListener reports this index
                            // later, either as a failure or through the local split.
                            RichLogger.log("Split ing : 进入downloader直接下载 url=$imgUrl width=${item.width}height=${item.height}")
                            //启动图片下载，下载完成后进行本地split
                            imageCache.download(
                                ImageTaskInfo(itemId, imgUrl),
                                ImgDownloadListener(
                                    imgUrl,
                                    this@RichTextSplitter,
                                    item,
                                    callBack,
                                    itemSize,
                                    index
                                )
                            )
                        } else {
                            // The fallback keeps the original image URL as a single IMG_URL bean
                            // and still marks the result successful.
                            RichLogger.log(
                                "Split ing : 进入兜底  url=$imgUrl width=${item.width} height=${item.height}"
                            )
                            val result = SplitImgTextResult(index, true)
                            val imgTextBean = ImgTextBean(ImgTextType.IMG_URL, item)
                            result.add(imgTextBean)
                            callBack.dispatch(itemSize, result)
                        }
                    }
                }
            }
        }
    }

    /**
     * Frees the image and file cache entries registered under this splitter's itemId.
     */
    fun release() {
        imageCache.release(itemId)
        fileCache.release(itemId)
    }

    /**
     * 判断图片是否具备local split能力。
     */
    //region 底层方法

    private fun isLocalSplitAllowed(url: String): Boolean {
        // The decision is delegated to the switch, keyed by item id and URL.
        return RichTextImgSwitch.isLocalSplitAllowed(itemId, url)
    }

    /**
     * 判断图片是否具备oss split能力。
     * 1、开关允许
     * 2、图片宽高大于0
     * 3、该图片url支持裁剪
     */
    private fun isOssSplitAllowed(imgUrl: String, item: ContentItem): Boolean {
        // The switch is checked first, then positive dimensions, which also ensures the fragment
        // loop gets a height above zero, and finally the controller's crop support for the URL.
        return RichTextImgSwitch.isOssSplitAllowed(itemId, imgUrl) && item.height > 0 && item.width > 0
                && RichTextController.getInstance().imageUrlEnabledCrop(imgUrl)

    }

    /**
     * 进行图片下载监听，下载完成之后，进行local split
     */
    class ImgDownloadListener(
        private val imgUrl: String,
        private val splitter: RichTextSplitter,
        private val item: ContentItem,
        private val listener: ISplitListener,
        private val size: Int,
        private val position: Int
    ) : TaskListener<ImageTaskInfo, String> {
        /**
         * Raises an IMG_DOWNLOAD_FAIL alarm carrying the position, URL and item id, then
         * dispatches a failed result holding an IMG_FAIL bean, so the listener still receives this
         * index.
         */
        override fun onTaskFail(info: ImageTaskInfo, code: String, msg: String) {
            val params = HashMap<String, String>()
            params["type"] = "图片下载失败"
            params["pos"] = position.toString()
            params["imgUrl"] = info.imgUrl
            params["itemId"] = splitter.itemId
            splitter.alarm.alarm(ErrType.IMG_DOWNLOAD_FAIL, FailInfo(code, msg, params))
            RichLogger.log("Split ing : 下载失败 url=${info.imgUrl}  code=$code msg=$msg  ")

            val result = SplitImgTextResult(position, false)
            result.setErrCode(code)
            result.setErrMsg(msg)
            val imgTextBean = ImgTextBean(ImgTextType.IMG_FAIL, item)
            result.add(imgTextBean)
            listener.dispatch(size, result)
        }

        /**
         * The download output is used as a local file path. It goes to the file cache with the
         * splitter's stored screenWidth and screenHeight, and that split's SplitTaskListener
         * reports the final result for this position.
         */
        override fun onTaskFinish(info: ImageTaskInfo, out: String) {
            val filePath = out
            RichLogger.log("Split ing : 下载成功 url=${this.imgUrl}  filePath=${filePath}")
            val imageFileInfo =
                TaskInfoItem(
                    splitter.itemId,
                    filePath,
                    splitter.screenWidth,
                    splitter.screenHeight,
                    imgUrl
                )
            splitter.fileCache.split(
                imageFileInfo,
                SplitTaskListener(splitter, item, listener, size, this@ImgDownloadListener.position)
            )
        }
    }
    //endregion
}
