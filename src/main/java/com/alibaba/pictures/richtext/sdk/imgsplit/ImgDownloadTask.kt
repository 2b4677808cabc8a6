/*
 * Downloads one image into the split-image cache directory as a cancelable task and reports the
 * local file path to the TaskListener. start formats the URL, builds a one-item DownloadRequest
 * and queues it with the shared Downloader, keeping the returned id in taskId. The Downloader
 * callbacks then turn errors and network limits into onTaskFail and completion into onTaskFinish.
 * onCancel depends on that id, so it only has an effect once start has queued the request. Each
 * method first asks InstrumentAPI whether the surgeon dispatch handles it and, if so, returns
 * without running its own body.
 */
package com.alibaba.pictures.richtext.sdk.imgsplit

import android.content.Context
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.OrangeNewProject
import com.alibaba.pictures.bricks.util.ImageUrlFormat
import com.alibaba.pictures.richtext.sdk.cache.ImgSplitFileCache
import com.alibaba.pictures.richtext.tool.ImgLogger
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.downloader.Downloader
import unnamed.BaseCancelableTask
import com.taobao.downloader.request.EmptyDownloadListener
import com.taobao.downloader.request.Item
import com.taobao.downloader.request.DownloadListener
import com.taobao.downloader.request.DownloadRequest
import com.taobao.downloader.request.Param

class ImgDownloadTask(private val context: Context, taskInfo: TaskInfoImgLoad) :
    BaseCancelableTask<TaskInfoImgLoad, String>(taskInfo) {

    /**
     * Kept so onCancel can pass it to Downloader; it stays null until start has queued the request,
     * so an earlier cancel does nothing.
     */
    private var taskId: Int? = null


    override fun start(listener: TaskListener<TaskInfoImgLoad, String>) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any>(this, listener))
            return
        }
        // Only the formatted URL is downloaded, while the listener is still handed the unchanged
        // taskInfo, so callers see the original imgUrl.
        val imgUrl = ImageUrlFormat.format(taskInfo.imgUrl)
        val isCanUseCache = OrangeNewProject.canUseImgCache(taskInfo.itemId)
        ImgLogger.log("ImgDownloadTask isCanUseCache = $isCanUseCache imgUrl = $imgUrl")

        val downloadRequest = DownloadRequest()
        downloadRequest.downloadList = arrayListOf(Item().also { it.url = imgUrl })
        // The cache path must be set on the request before it is handed to Downloader below; the
        // downloader has no cache switch, so isCanUseCache is only logged.
        downloadRequest.downloadParam = Param().also { it.fileStorePath = ImgSplitFileCache.getCachePath(context) }

        // Downloader returns an id for the queued request, and onCancel needs it; the anonymous
        // listener overrides only the error, finish and network-limit callbacks of
        // EmptyDownloadListener.
        taskId = Downloader.getInstance().download(downloadRequest, object : EmptyDownloadListener() {
            override fun onDownloadError(url: String?, errorCode: Int, errorMsg: String?) {
                if (InstrumentAPI.support(surgeonFlag, "2")) {
                    surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, url, errorCode, errorMsg))
                    return
                }
                // The numeric error code becomes the string failure code, and a null message is
                // reported as "unknown".
                listener.onTaskFail(
                    taskInfo,
                    errorCode.toString(),
                    errorMsg ?: "unknown"
                )
            }

            override fun onDownloadFinish(url: String?, filePath: String) {
                if (InstrumentAPI.support(surgeonFlag, "1")) {
                    surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, url, filePath))
                    return
                }
                // The path the downloader wrote becomes the task's String result.
                listener.onTaskFinish(taskInfo, filePath)
            }

            override fun onNetworkLimit(
                errorCode: Int,
                param: Param?,
                callback: DownloadListener.NetworkLimitCallback?
            ) {
                if (InstrumentAPI.support(surgeonFlag, "3")) {
                    surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, errorCode, param, callback))
                    return
                }
                // A network limit is reported as failure "-1"; the NetworkLimitCallback argument
                // is not called here.
                listener.onTaskFail(
                    taskInfo,
                    "-1",
                    "onNetworkLimit"
                )
            }
        })

    }

    /**
     * Cancelling goes through Downloader by id, and no listener method is called from here.
     */
    override fun onCancel() {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this))
            return
        }
        taskId?.let {
            Downloader.getInstance().cancel(it)
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

}
