/*
 * Downloads one image for a TaskInfoImgLoad into the ImgSplitFileCache directory and reports the
 * outcome to a TaskListener. A finished download passes the local file path, while an error or a
 * network limit is reported as a failure. The id from the download call is kept so that onCancel
 * can cancel it.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img

import android.content.Context
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ImgSplitFileCache
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.OrangeNewProject
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ToolP
import com.alibaba.pictures.bricks.util.ImageUrlFormat
import com.taobao.downloader.Downloader
import com.taobao.downloader.request.EmptyDownloadListener
import com.taobao.downloader.request.Item
import com.taobao.downloader.request.DownloadListener
import com.taobao.downloader.request.DownloadRequest
import com.taobao.downloader.request.Param

class ImgDownloadTask(private val context: Context, taskInfo: TaskInfoImgLoad) : Task<TaskInfoImgLoad, String>(taskInfo) {
    private var downloadId: Int? = null

    override fun execute(listener: TaskListener<TaskInfoImgLoad, String>) {
        // The URL goes through ImageUrlFormat first, and the log line below shows the formatted
        // URL.
        val imgUrl = ImageUrlFormat.format(taskInfo.imgUrl)

        // Whether the cache may be used is decided per itemId; the downloader has no switch for
        // it, so the decision is only logged.
        val isCanUseCache = OrangeNewProject.canUseImgCache(taskInfo.itemId)
        ToolP.logDebug("ImgDownloadTask isCanUseCache = $isCanUseCache imgUrl = $imgUrl")

        val request = DownloadRequest()
        // The request holds a single item, so onDownloadFinish reports this image's file path.
        request.downloadList = arrayListOf(Item().also { it.url = imgUrl })
        // 下载文件存放在ImgSplitFileCache的缓存目录
        request.downloadParam = Param().also { it.fileStorePath = ImgSplitFileCache.getImgCacheDir(context) }
        // downloadId is set only after download() returns. A cancel before that finds null and
        // does nothing.
        downloadId = Downloader.getInstance().download(request, object : EmptyDownloadListener() {
            override fun onDownloadFinish(url: String?, filePath: String) {
                listener.onTaskFinish(taskInfo, filePath)
            }

            override fun onDownloadError(url: String?, errorCode: Int, errorMsg: String?) {
                // The numeric error code is passed as a string, and a null message becomes
                // "unknown".
                listener.onTaskFail(taskInfo, errorCode.toString(), errorMsg ?: "unknown")
            }

            override fun onNetworkLimit(limitType: Int, param: Param?, callback: DownloadListener.NetworkLimitCallback?) {
                // A network limit is reported as failure "-1" at once, and the supplied callback
                // is never used.
                listener.onTaskFail(taskInfo, "-1", "onNetworkLimit")
            }
        })
    }

    override fun onCancel() {
        // The local copy lets the null check smart-cast the mutable property.
        val id = downloadId
        if (id != null) {
            Downloader.getInstance().cancel(id)
        }
    }
}
