/*
 * Turns a list of parsed rich-text items into per-item display results and sends each one to an
 * ISplitListener together with the total item count. Text items pass straight through. Image items
 * take one of several routes: an error for an empty URL, a whole-image result for URLs containing
 * "gif", sliced CDN rows, a download followed by local slicing, or a plain URL as the fallback.
 * Only the download route is asynchronous, so results can arrive out of order. Each result carries
 * its item index so the listener can put them back in order. Both task managers take the itemId so
 * that cancelTasks can stop this item's pending work.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img

import android.app.Activity
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgFile
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.SplitImgTextResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.ISplitListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ImgSplitFileCache
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.OrangeNewProject
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ToolP
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.ut.ProjectAlarm
import com.alibaba.pictures.bricks.util.ImageUrlFormat

/**
 * Split任务: 下载 、本地切片 、oss切片 三个任务组合
 * 分发结果到 SplitListener
 */
class ImgTextSplitProcessor(val activity: Activity, val itemId: String) {

    /**
     * Runs the download stage. Its tasks are tagged with itemId, so cancelTasks can find them.
     */
    private val downloadTaskManager = ImgDownloadTaskManager.getInstance(activity.application)
    /**
     * Runs local slicing on files that the download stage has finished. It is also cancelled by
     * itemId.
     */
    private val splitTaskManager = ImgSplitTaskManager.getInstance(activity.application)

    //屏幕宽度
    private val screenWidth: Int = ToolP.getContentWidth(activity)

    /**
     * Passed as the height argument of TaskInfoImgSplit, next to screenWidth.
     */
    private val screenHeight: Int = ToolP.getScaledWidth(activity)

    /**
     * Cancels only the queued or running download and split tasks for this itemId. Results that
     * were already dispatched, including every synchronous route, are not affected.
     */
    fun cancelTasks(){
        downloadTaskManager.cancelTask(itemId)
        splitTaskManager.cancelTask(itemId)
    }

    /**
     * Text, empty-URL, gif, CDN and fallback items are dispatched before this method returns,
     * while download items are dispatched later from task callbacks. Items whose type is neither 1
     * nor 2 produce no dispatch, so the listener can receive fewer results than totalSize.
     */
    fun split(validList: ArrayList<HtmlParserManager.ConvertedItem>, callBack: ISplitListener) {
        val totalSize = validList.size
        ImgLogger.log("Split ing : 进入图文Split流程 " + "图文原始数量=$totalSize  itemId=$itemId")

        // index is the item's position in validList, and every SplitImgTextResult carries it so
        // that asynchronous results can be ordered again.
        validList.forEachIndexed { index, item ->
            if (1 == item.getType()) {
                // 文字直接进入结果集
                SplitImgTextResult(index, true).apply {
                    add(ImgTextBean(ImgTextType.TEXT, item))
                    callBack.dispatch(totalSize, this)
                }

            } else if (2 == item.getType()) {
                // 图片走切割
                val imgUrl = item.getContent()?.toString()
                // Produces a failed result with errCode "-1" and no beans, so this index has no
                // placeholder bean.
                if (imgUrl == null || imgUrl.isEmpty()) {
                    ImgLogger.log("Split img error : imgUrl = null")
                    // 异常结果集
                    SplitImgTextResult(index, false).apply {
                        errCode = "-1"
                        errMsg = "图片url为空"
                        callBack.dispatch(totalSize, this)
                    }

                } else if (imgUrl.contains("gif", ignoreCase = true)) {
                    // The check is a case-insensitive substring match anywhere in the URL, not
                    // only on the file extension.
                    ImgLogger.log("Split ing : Gif 无需切割 url=$imgUrl")
                    //gif 图片不进行切割
                    SplitImgTextResult(index, true).apply {
                        add(ImgTextBean(ImgTextType.IMG_GIF, item))
                        callBack.dispatch(totalSize, this)
                    }

                } else if (OrangeNewProject.shouldSkipOssSplit(itemId, imgUrl)
                    && item.getHeight() > 0 && item.getWidth() > 0 && ImageUrlFormat.isCdnUrl(imgUrl)) {
                    // CDN裁剪大小判断，如果任务图文原始图片的面积不大于800x800，直接走none裁剪流程
                    if (item.getHeight()*item.getWidth() > 400*400*4){
                        // This route needs shouldSkipOssSplit to be true, both dimensions to be
                        // positive and a CDN URL. The area threshold is 640000. For example,
                        // 750x1000 = 750000 is sliced, while exactly 800x800 = 640000 is not.
                        ImgLogger.log("Split ing : oss进行分片 ，width=${item.getWidth()} height=${item.getHeight()} url=$imgUrl")
                        // 图片进行oss切片
                        SplitImgTextResult(index, true).apply {
                            // Slicing relies on the width and height reported by the parsed item,
                            // not on the decoded image.
                            val imageWidth = item.getWidth()
                            val imageHeight = item.getHeight()
                            // 按照 500高度切割
                            val sliceHeight = 500
                            // 计算行数
                            val sliceRows = imageHeight / sliceHeight + if (imageHeight % sliceHeight > 0) 1 else 0
                            // sliceRows is the height divided by 500, rounded up. A height of 1234
                            // gives 2 full rows plus a remainder of 234, so 3 rows with heights
                            // 500, 500 and 234.
                            for (i in 0 until sliceRows) {
                                // 计算当前片高度
                                val currentHeight =
                                    if ((i + 1) * sliceHeight > imageHeight) imageHeight - i * sliceHeight else sliceHeight
                                // Every fragment keeps the full image width and its row index. All
                                // fragments of one image go into a single result.
                                ImgTextBean(ImgTextType.IMG_CDN_SPLIT_URL, item).apply {
                                    this.imgFragmentIndex = i
                                    this.imgFragmentWidth = imageWidth
                                    this.imgFragmentHeight = currentHeight
                                    add(this)
                                }
                            }
                            // 直接返回结果集
                            callBack.dispatch(totalSize, this)
                        }
                    }else{
                        // Reached when width times height is at most 640000 while the other CDN
                        // conditions hold.
                        ImgLogger.log("Split ing : 图像面积小于800x800，无需oss分片，width=${item.getWidth()} height=${item.getHeight()} url=$imgUrl")
                        // 图片不切片，整图走CDN
                        SplitImgTextResult(index, true).apply {
                            val imageWidth = item.getWidth()
                            val imageHeight = item.getHeight()
                            // A single fragment at index 0 that describes the whole image with its
                            // original dimensions.
                            ImgTextBean(ImgTextType.IMG_CDN_NONE_SPLIT_URL, item).apply {
                                this.imgFragmentIndex = 0
                                this.imgFragmentWidth = imageWidth
                                this.imgFragmentHeight = imageHeight
                                add(this)
                            }
                            // 直接返回结果集
                            callBack.dispatch(totalSize, this)
                        }

                    }

                } else {

                    // Reached when the URL is not a gif and the CDN route was not taken, because
                    // of the flag, a missing dimension or a non-CDN URL. This flag then chooses
                    // between download plus local slicing and the plain-URL fallback.
                    if (OrangeNewProject.shouldSkipLocalSplit(itemId, imgUrl)) {
                        ImgLogger.log("Split ing : 进入downloader直接下载 url=$imgUrl width=${item.getWidth()}height=${item.getHeight()}")

                        val taskInfoImgLoad = TaskInfoImgLoad(itemId, imgUrl)
                        // The split stage is submitted only from this listener's success callback,
                        // so slicing always works on a file that has finished downloading.
                        downloadTaskManager.submit(taskInfoImgLoad, object : TaskListener<TaskInfoImgLoad, String> {
                            override fun onTaskFail(info: TaskInfoImgLoad, code: String, msg: String) {
                                // The alarm includes the item position. The project name is empty
                                // when no project info exists for itemId.
                                val model = StaticProject.getProjectInfo(itemId)
                                val projectName = model?.itemName ?: ""
                                val map = hashMapOf("type" to "图片下载失败","pos" to index.toString())
                                ProjectAlarm.reportRichTextImageFailure(code,msg,itemId,info.imgUrl,projectName,map)
                                ImgLogger.log("Split ing : 下载失败 url=${info.imgUrl}  code=$code msg=$msg  ")
                                // Unlike the empty-URL case, this failure still adds an IMG_FAIL
                                // bean, which gives the listener something to render at this
                                // index.
                                SplitImgTextResult(index, false).apply {
                                    errCode = code
                                    errMsg = msg
                                    add(ImgTextBean(ImgTextType.IMG_FAIL, item))
                                    callBack.dispatch(totalSize, this)
                                }
                            }

                            override fun onTaskFinish(info: TaskInfoImgLoad, out: String) {
                                val filePath = out
                                ImgLogger.log("Split ing : 下载成功 url=$imgUrl  filePath=$filePath")
                                // The slicer gets the downloaded path, the content width and the
                                // original URL. info.imgUrl and info.filePath later key the
                                // fragment cache.
                                val taskInfoImgSplit =
                                    TaskInfoImgSplit(itemId, filePath, screenWidth, screenHeight, imgUrl)
                                splitTaskManager.loadSplits(taskInfoImgSplit, object : TaskListener<TaskInfoImgSplit, SplitResult> {
                                    // Reports an alarm and dispatches a failed result in the same
                                    // way as the download failure, but labelled as a local crop
                                    // failure.
                                    override fun onTaskFail(info: TaskInfoImgSplit, code: String, msg: String) {
                                        val model = StaticProject.getProjectInfo(itemId)
                                        val projectName = model?.itemName ?: ""
                                        val map = hashMapOf("type" to "图片本地剪裁失败","pos" to index.toString())
                                        ProjectAlarm.reportRichTextImageFailure(code,msg,itemId,info.imgUrl,projectName,map)
                                        ImgLogger.log("Split ing : 本地切片失败 url=${info.imgUrl}  code=$code msg=$msg  ")
                                        SplitImgTextResult(index, false).apply {
                                            errCode = code
                                            errMsg = msg
                                            add(ImgTextBean(ImgTextType.IMG_FAIL, item))
                                            callBack.dispatch(totalSize, this)
                                        }
                                    }

                                    override fun onTaskFinish(info: TaskInfoImgSplit, out: SplitResult) {
                                        val splitResult = out
                                        val imgSplitFiles = splitResult.list
                                        ImgLogger.log("Split 本地切片成功：size=${imgSplitFiles.size} 是否使用磁盘缓存=${splitResult.useDiskCache} imgUrl =${info.imgUrl} filePath =${info.filePath}")

                                        //缓存分片信息，多于1张分片
                                        if (!splitResult.useDiskCache && imgSplitFiles.size > 1) {
                                            // Fragments are cached only when they did not come
                                            // from the disk cache and there is more than one
                                            // piece. A single-file result is never written.
                                            ImgSplitFileCache.saveCache(itemId, activity, info.imgUrl, info.filePath, imgSplitFiles)
                                        }

                                        // Sized to the fragment count. Bean order follows the
                                        // order of splitResult.list.
                                        val imgTextBeanList =
                                            ArrayList<ImgTextBean>(imgSplitFiles.size)
                                        imgSplitFiles.forEach { imgFileInfo: ImgFile ->
                                            var type = ImgTextType.IMG_LOCAL_FULL_FILE
                                            // One flag sets the type of every bean in this result:
                                            // split fragments or a single full local file.
                                            if (splitResult.split) {
                                                type = ImgTextType.IMG_LOCAL_SPLIT_FILE
                                            }
                                            imgTextBeanList.add(ImgTextBean(type, item,imgFileInfo))
                                        }

                                        // One dispatch per image, holding all of its local pieces.
                                        SplitImgTextResult(index, true).apply {
                                            addAll(imgTextBeanList)
                                            callBack.dispatch(totalSize, this)
                                        }

                                    }

                                })

                            }
                        })
                    } else {
                        // The fallback needs no dimensions and gives the listener only the
                        // original URL as an IMG_URL bean.
                        ImgLogger.log("Split ing : 进入兜底  url=$imgUrl width=${item.getWidth()} height=${item.getHeight()}")
                        SplitImgTextResult(index, true).apply {
                            add(ImgTextBean(ImgTextType.IMG_URL, item))
                            callBack.dispatch(totalSize, this)
                        }
                    }
                }
            }

        }

    }

}
