package com.alibaba.pictures.richtext.sdk.imgsplit

import android.content.Context
import com.alibaba.pictures.richtext.init.RichText
import com.alibaba.pictures.richtext.sdk.cache.ImgSplitFileCache
import com.alibaba.pictures.richtext.tool.ImgLogger
import com.alibaba.pictures.richtext.tool.OrangeConfig
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.downloader.Downloader
import com.taobao.downloader.request.DefaultDownloadListener
import com.taobao.downloader.request.DownloadListener
import com.taobao.downloader.request.DownloadRequest
import com.taobao.downloader.request.Param

/**
 * Downloads one image for a TaskInfoImgLoad and reports either the local file path or an error
 * code and message to the listener.
 */
class ImgDownloadTask(private val context: Context, taskInfo: TaskInfoImgLoad) :
    Task<TaskInfoImgLoad, String>(taskInfo) {

    /**
     * Kept so abort can pass it to Downloader; it stays null until execute has queued the request,
     * so an earlier abort does nothing.
     */
    private var taskId: Int? = null


    override fun execute(listener: TaskListener<TaskInfoImgLoad, String>) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any>(this, listener))
            return
        }
        val imgUrl = RichText.adapter.toAliCdnPrimitiveUrlIfCan(info.imgUrl)
        val isCanUseCache = OrangeConfig.canUseCache(info.itemId)
        ImgLogger.log("ImgDownloadTask isCanUseCache = $isCanUseCache imgUrl = $imgUrl")

        val downloadRequest = DownloadRequest(imgUrl)
        // Cache permission and cache path must be set on the request before it is handed to
        // Downloader below.
        downloadRequest.b.apply {
            i = isCanUseCache
            f = ImgSplitFileCache.instance.getCachePath(context)
        }

        taskId = Downloader.c().b(downloadRequest, object : DefaultDownloadListener() {
            override fun onDownloadError(url: String?, errorCode: Int, errorMsg: String?) {
                if (InstrumentAPI.support(surgeonFlag, "2")) {
                    surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, url, errorCode, errorMsg))
                    return
                }
                // The numeric code is passed as its decimal string; a null message becomes
                // "unknown".
                listener.onTaskFail(
                    info,
                    errorCode.toString(),
                    errorMsg ?: "unknown"
                )
            }

            override fun onDownloadFinish(url: String?, filePath: String) {
                if (InstrumentAPI.support(surgeonFlag, "1")) {
                    surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, url, filePath))
                    return
                }
                listener.onTaskFinish(info, filePath)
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
                // A network limit counts as a failure with code "-1"; the callback is left unused,
                // so this task never resumes the download.
                listener.onTaskFail(
                    info,
                    "-1",
                    "onNetworkLimit"
                )
            }
        })

    }

    override fun abort() {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this))
            return
        }
        taskId?.let {
            Downloader.c().a(it)
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

}
