/*
 * Receives the outcome of a local image split task and turns it into a SplitImgTextResult sent to
 * the ISplitListener under the constructor's dispatchId and position. On failure it reports the
 * error with the item's context id, logs it and dispatches one IMG_FAIL entry for the original
 * item. On success it logs the file count, may save the files to ProjectImgCache, and dispatches
 * one entry per returned file. Each callback ends in exactly one dispatch call.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.SplitImgTextResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.ISplitListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.TaskListener

class ImgSplitTaskListener(private val request: ImageSplitter, private val imageItem: HtmlParserManager.HtmlItem,
                           private val listener: ISplitListener,
                           private val dispatchId: Int,
                           private val position: Int
) : TaskListener<ImgSplitInfo, ImgFileSelection> {

    override fun onTaskFail(info: ImgSplitInfo, code: String, msg: String) {

        val imgSplitInfo = info

        val contextInfo = ConfigCache.instance.getContextInfo(request.itemId)
        // A missing context info yields an empty context id rather than skipping the report.
        val realContextId = contextInfo?.id ?: ""
        val commonMap = MapFactory.create("type", "图片本地剪裁失败")
        // pos carries this item's position as a string alongside the fixed type entry.
        commonMap["pos"] = position.toString()
        RichTextErrorReporter.instance.reportImageFailure(code, msg, request.itemId, imgSplitInfo.imgUrl, realContextId, commonMap)
        ImgSplitLog.log(StringBuilder("Split ing : 本地切片失败 url=").append(imgSplitInfo.imgUrl).append("  code=").append(code).append(" msg=").append(msg).append("  ").toString())
        val result = SplitImgTextResult(position, false)
        result.errCode = code
        result.errMsg = msg
        result.add(ImgTextBean(ImgTextType.IMG_FAIL, imageItem))
        listener.dispatch(dispatchId, result)
    }

    override fun onTaskFinish(info: ImgSplitInfo, out: ImgFileSelection) {

        val imgSplitInfo = info

        val imgFileSelection = out

        val selectFiles = imgFileSelection.list

        ImgSplitLog.log(StringBuilder("Split 本地切片成功：size=").append(selectFiles.size).append(" 是否使用磁盘缓存=").append(imgFileSelection.selectable)
                .append(" imgUrl =").append(imgSplitInfo.imgUrl).append(" filePath =").append(imgSplitInfo.filePath).toString())

        // Files are saved only when selectable is false and there are at least two of them, so a
        // single file is never saved.
        if (!imgFileSelection.selectable && selectFiles.size > 1) {
            ProjectImgCache.saveImgFiles(request.itemId, request.activity, imgSplitInfo.imgUrl, imgSplitInfo.filePath, selectFiles)
        }
        // 根据是否切片决定条目类型
        val textItems = ArrayList<ImgTextBean>(selectFiles.size)
        // The output keeps the order of out.list, one bean per file, each paired with the same
        // imageItem; an empty list dispatches a successful result with no entries.
        for (i in selectFiles) {
            // Every entry gets the same type, a split-file entry when enabled and a full-file
            // entry otherwise.
            val imgType = if (imgFileSelection.enabled) ImgTextType.IMG_LOCAL_SPLIT_FILE else ImgTextType.IMG_LOCAL_FULL_FILE
            textItems.add(ImgTextBean(imgType, imageItem, i))
        }
        val dispatchResult = SplitImgTextResult(position, true)
        dispatchResult.addAll(textItems)
        listener.dispatch(dispatchId, dispatchResult)
    }
}
