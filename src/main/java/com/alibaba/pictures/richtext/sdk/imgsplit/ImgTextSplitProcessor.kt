/*
 * Turns a parsed rich-text list into display pieces and reports each item to an ISplitListener as
 * a SplitImgTextResult tagged with its index. Text and GIF items pass through as they are. Other
 * images become CDN crop fragments described by index and size, or are downloaded and then cut
 * into local files, or fall back to their plain URL. The download and split managers are
 * process-wide singletons, so work is tagged with itemId and release cancels only this item's
 * tasks, while download and local-split failures go to the alarm before the failed result is
 * dispatched.
 */
package com.alibaba.pictures.richtext.sdk.imgsplit

import android.app.Activity
import com.alibaba.pictures.richtext.init.RichText
import com.alibaba.pictures.richtext.sdk.bean.ErrType
import com.alibaba.pictures.richtext.sdk.bean.FailInfo
import com.alibaba.pictures.richtext.sdk.bean.ImgTextBean
import com.alibaba.pictures.richtext.sdk.bean.ImgTextType
import com.alibaba.pictures.richtext.sdk.bean.RichParams
import com.alibaba.pictures.richtext.sdk.bean.SplitImgTextResult
import com.alibaba.pictures.richtext.sdk.cache.ImgSplitFileCache
import com.alibaba.pictures.richtext.sdk.func.Action4RichText
import com.alibaba.pictures.richtext.sdk.func.AlarmAble
import com.alibaba.pictures.richtext.sdk.func.ISplitListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager
import com.alibaba.pictures.richtext.tool.ImgLogger
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.OrangeNewProject
import com.alibaba.pictures.bricks.util.ImageUrlFormat
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ToolP

/**
 * The alarm handed to AlarmAble is what getAlarm returns in the failure callbacks below.
 */
class ImgTextSplitProcessor(val activity: Activity, private val params: RichParams, alarm: Action4RichText) : AlarmAble(alarm) {

    private val itemId: String = params.itemId
    private val downloadManager = ImgDownloadTaskManager.getInstance(activity.application)
    private val splitManager = ImgSplitTaskManager.getInstance(activity.application)
    /**
     * Both values are read once at construction and passed into every local split task; height
     * holds what ToolP.getScaledWidth returns.
     */
    private val width = ToolP.getContentWidth(activity)
    private val height = ToolP.getScaledWidth(activity)

    /**
     * Each call dispatches at most one result per list item, always with totalSize as the expected
     * count; items whose type is neither 1 nor 2 dispatch nothing, so the listener can receive
     * fewer than totalSize results. Downloaded images are reported from task callbacks, so pos,
     * not arrival order, ties a result to its item.
     */
    fun split(list: ArrayList<HtmlParserManager.ConvertedItem>, listener: ISplitListener) {
        val totalSize = list.size
        ImgLogger.instance.log("Split ing : 进入图文Split流程 图文原始数量=$totalSize  itemId=${params.itemId}")
        for (idx in 0 until totalSize) {
            val item = list[idx]
            val pos = idx
            // type 1 is text, type 2 is an image
            if (1 == item.type) {
                val splitResult = SplitImgTextResult(pos, true)
                val imgTextBean = ImgTextBean(ImgTextType.TEXT, item)
                splitResult.add(imgTextBean)
                listener.dispatch(totalSize, splitResult)
            } else if (2 == item.type) {
                // A null content gives a null URL here and takes the empty-URL error path.
                val imgUrl: String? = item.content?.toString()
                if (imgUrl.isNullOrEmpty()) {
                    ImgLogger.instance.log("Split img error : imgUrl = null")
                    val splitResult = SplitImgTextResult(pos, false)
                    // This failure carries errCode -1 and no bean, unlike the download and
                    // local-split failures, which add an IMG_FAIL bean.
                    splitResult.errCode = "-1"
                    splitResult.errMsg = "图片url为空"
                    listener.dispatch(totalSize, splitResult)
                    continue
                }
                //gifImg
                if (imgUrl!!.contains("gif", ignoreCase = true)) {
                    ImgLogger.instance.log("Split ing : Gif 无需切割 url=$imgUrl")
                    val splitResult = SplitImgTextResult(pos, true)
                    val imgTextBean = ImgTextBean(ImgTextType.IMG_GIF, item)
                    splitResult.add(imgTextBean)
                    listener.dispatch(totalSize, splitResult)
                    continue
                }

                // Cropping by URL needs three things: the config switch, both item dimensions
                // positive, and the URL being a CDN one. Without all three the image takes the
                // download path or the plain URL path.
                val canCrop = if (OrangeNewProject.shouldSkipOssSplit(itemId, imgUrl) && item.height > 0 && item.width > 0 && ImageUrlFormat.isCdnUrl(imgUrl)) {
                    true
                } else {
                    false
                }

                //如果图像面积较小，则无须裁剪直接上传
                if (canCrop && item.width * item.height <= (800 * 800)) {
                    ImgLogger.instance.log("Split ing : 图像面积小于800x800，无需oss分片，width=${item.width} height=${item.height} url=$imgUrl")
                    val splitResult = SplitImgTextResult(pos, true)
                    val imgTextBean = ImgTextBean(ImgTextType.IMG_CDN_NONE_SPLIT_URL, item)
                    imgTextBean.imgFragmentIndex = 0
                    imgTextBean.imgFragmentWidth = item.width
                    imgTextBean.imgFragmentHeight = item.height
                    splitResult.add(imgTextBean)
                    listener.dispatch(totalSize, splitResult)
                    continue
                }

                //页面采用云oss方式进行裁剪
                if (canCrop) {
                    ImgLogger.instance.log("Split ing : oss进行分片 ，width=${item.width} height=${item.height} url=$imgUrl")

                    // Each CDN fragment is at most 500 pixels tall and always spans the full item
                    // width.
                    val splitCount = 500
                    val splitResult = SplitImgTextResult(pos, true)
                    val fragmentWidth = item.width
                    val fragmentHeight = item.height

                    //判断切片的次数
                    var partitionCount = fragmentHeight / splitCount//整数部分
                    val remainder = fragmentHeight % splitCount//余数部分
                    if (remainder > 0) {
                        partitionCount++
                    }
                    for (index in 0 until partitionCount) {
                        val imgTextBean = ImgTextBean(ImgTextType.IMG_CDN_SPLIT_URL, item)
                        imgTextBean.imgFragmentIndex = index
                        imgTextBean.imgFragmentWidth = fragmentWidth
                        // Every fragment but the last is 500 tall; the last takes what is left, so
                        // for 1250 the heights are 500, 500, 250. This local height hides the
                        // height field.
                        val height = if (splitCount * (index + 1) > fragmentHeight) fragmentHeight - splitCount * index else splitCount
                        imgTextBean.imgFragmentHeight = height
                        splitResult.add(imgTextBean)
                    }

                    // All fragments of one image travel in a single result under the image's pos.
                    listener.dispatch(totalSize, splitResult)
                } else {
                    //Downloader直接下载
                    if (OrangeNewProject.shouldSkipLocalSplit(itemId, imgUrl)) {
                        ImgLogger.instance.log("Split ing : 进入downloader直接下载 url=$imgUrl width=${item.width}height=${item.height}")
                        // The task carries itemId, the same key release later passes to cancel.
                        val taskInfo = TaskInfoImgLoad(itemId, imgUrl)
                        downloadManager.submit(taskInfo, object : TaskListener<TaskInfoImgLoad, String> {
                            override fun onTaskFail(taskInfo: TaskInfoImgLoad, code: String, msg: String) {
                                val data = HashMap<String, String>()
                                data["type"] = "图片下载失败"
                                data["pos"] = pos.toString()
                                data["imgUrl"] = taskInfo.imgUrl
                                data["itemId"] = itemId
                                // The alarm is raised before the dispatch, and the failed result
                                // still holds an IMG_FAIL bean so the listener gets an entry for
                                // this pos.
                                getAlarm().alarm(ErrType.IMG_DOWNLOAD_FAIL, FailInfo(code, msg, data))
                                ImgLogger.instance.log("Split ing : 下载失败 url=${taskInfo.imgUrl}  code=$code msg=$msg  ")

                                val splitResult = SplitImgTextResult(pos, false)
                                splitResult.errCode = code
                                splitResult.errMsg = msg
                                val imgTextBean = ImgTextBean(ImgTextType.IMG_FAIL, item)
                                splitResult.add(imgTextBean)
                                listener.dispatch(totalSize, splitResult)
                            }

                            override fun onTaskFinish(taskInfo: TaskInfoImgLoad, filePath: String) {
                                ImgLogger.instance.log("Split ing : 下载成功 url=$imgUrl  filePath=$filePath")

                                // itemId, imgUrl and the downloaded path together form the
                                // disk-cache lookup that splitManager.split does before submitting
                                // a task.
                                val taskInfo2 = TaskInfoImgSplit(itemId, filePath, width, height, imgUrl)
                                splitManager.split(taskInfo2, object : TaskListener<TaskInfoImgSplit, SplitResult> {
                                    override fun onTaskFail(taskInfo: TaskInfoImgSplit, code: String, msg: String) {
                                        val data = HashMap<String, String>()
                                        data["type"] = "图片本地剪裁失败"
                                        data["pos"] = pos.toString()
                                        data["itemId"] = itemId
                                        data["imgUrl"] = taskInfo.imgUrl
                                        getAlarm().alarm(ErrType.IMG_LOCAL_SPLIT_FAIL, FailInfo(code, msg, data))
                                        ImgLogger.instance.log("Split ing : 本地切片失败 url=${taskInfo.imgUrl}  code=${code} msg=${msg}  ")

                                        val splitResult = SplitImgTextResult(pos, false)
                                        splitResult.errCode = code
                                        splitResult.errMsg = msg
                                        val imgTextBean = ImgTextBean(ImgTextType.IMG_FAIL, item)
                                        splitResult.add(imgTextBean)
                                        listener.dispatch(totalSize, splitResult)
                                    }

                                    override fun onTaskFinish(taskInfo: TaskInfoImgSplit, result: SplitResult) {
                                        val files = result.list
                                        ImgLogger.instance.log("Split 本地切片成功：size=${files.size} 是否使用磁盘缓存=${result.isFromCache()} imgUrl =${taskInfo.imgUrl} filePath =${taskInfo.filePath}")
                                        //不是缓存，则存储下
                                        if (!result.isFromCache() && files.size > 1) {
                                            ImgSplitFileCache.saveCache(itemId, activity, taskInfo.imgUrl, taskInfo.filePath, files)
                                        }

                                        val imgTextBeanList = ArrayList<ImgTextBean>(files.size)
                                        for (file in files) {
                                            // A result whose getSuccess is false still has its
                                            // files dispatched, tagged IMG_LOCAL_FULL_FILE, and
                                            // the SplitImgTextResult is still marked successful.
                                            val imgInfoType = if (result.getSuccess()) {
                                                ImgTextType.IMG_LOCAL_SPLIT_FILE
                                            } else {
                                                ImgTextType.IMG_LOCAL_FULL_FILE
                                            }
                                            imgTextBeanList.add(ImgTextBean(imgInfoType, item, file))
                                        }
                                        val splitResult = SplitImgTextResult(pos, true)
                                        splitResult.addAll(imgTextBeanList)
                                        listener.dispatch(totalSize, splitResult)
                                    }
                                })
                            }
                        })
                    } else {
                        //否则走兜底方案，直接上传
                        ImgLogger.instance.log("Split ing : 进入兜底  url=$imgUrl width=${item.width} height=${item.height}")
                        // The fallback sends the original URL as a single IMG_URL bean with no
                        // fragment index or size set.
                        val splitResult = SplitImgTextResult(pos, true)
                        val imgTextBean = ImgTextBean(ImgTextType.IMG_URL, item)
                        splitResult.add(imgTextBean)
                        listener.dispatch(totalSize, splitResult)
                    }
                }
            }
        }
    }

    /**
     * Both managers are shared across the process, so cancellation is scoped by itemId; release
     * does not touch the listener or results already dispatched.
     */
    fun release() {
        downloadManager.cancel(itemId)
        splitManager.cancel(itemId)
    }

}
