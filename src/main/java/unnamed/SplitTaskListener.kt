/*
 * Turns the outcome of one image-split task into a SplitImgTextResult tagged with imgIndex and
 * dispatches it to listener at position. Success yields one ImgTextBean per produced ImgFile, and
 * failure raises a monitor alarm and yields a single IMG_FAIL bean with the error code and
 * message.
 */
package unnamed

import com.alibaba.pictures.richtext.sdk.bean.ErrType
import com.alibaba.pictures.richtext.sdk.bean.FailInfo
import com.alibaba.pictures.richtext.sdk.bean.ImgFile
import com.alibaba.pictures.richtext.sdk.bean.ImgTextBean
import com.alibaba.pictures.richtext.sdk.bean.ImgTextType
import com.alibaba.pictures.richtext.sdk.bean.SplitImgTextResult
import com.alibaba.pictures.richtext.sdk.func.ISplitListener
import com.alibaba.pictures.richtext.sdk.htmlparser.HtmlParserManager
import com.alibaba.pictures.richtext.sdk.imgsplit.TaskListener

class SplitTaskListener(
    internal val owner: RichTextSplitter,
    internal val imgTextItem: HtmlParserManager.ContentItem, // 原始数据
    internal val listener: ISplitListener, // 回调
    internal val position: Int,
    internal val imgIndex: Int,
) : TaskListener {

    override fun onTaskFinish(taskInfo: Any, output: Any) {
        // taskInfo must be a TaskInfoItem and output an ImageListInfo, otherwise these casts
        // throw.
        val option = taskInfo as TaskInfoItem
        val hole = output as ImageListInfo
        val list = hole.images
        RichLogger.log("Split 本地切片成功：size=${list.size} 是否使用磁盘缓存=${hole.isEditable} imgUrl =${option.imgUrl} filePath =${option.filePath}")
        // Only a non-editable result with two or more images is saved, under the owner's item id
        // together with the image URL and file path.
        if (!hole.isEditable && list.size > 1) ImgFileCache.saveImgFiles(owner.getItemId(), owner.getActivity(), option.imgUrl, option.filePath, list)
        val arrayList = ArrayList<ImgTextBean>(list.size)
        // isSelectable chooses one bean type for every file: split file when true, full file
        // otherwise.
        for (imgFile: ImgFile in list) arrayList.add(ImgTextBean(if (hole.isSelectable) ImgTextType.IMG_LOCAL_SPLIT_FILE else ImgTextType.IMG_LOCAL_FULL_FILE, imgTextItem, imgFile))
        listener.let { it.dispatch(position, SplitImgTextResult(imgIndex, true).apply { addAll(arrayList) }) }
    }

    override fun onTaskFail(taskInfo: Any, errorCode: String, errorMsg: String) {
        val option = taskInfo as TaskInfoItem
        HashMap<String, String>().apply {
            put("type", "图片本地剪裁失败")
            put("pos", "$imgIndex")
            put("itemId", owner.getItemId())
            put("imgUrl", option.imgUrl)
            // The alarm carries the map of type, pos, itemId and imgUrl alongside the error code
            // and message.
            owner.getMonitor().alarm(ErrType.IMG_LOCAL_SPLIT_FAIL, FailInfo(errorCode, errorMsg, this))
        }
        RichLogger.log("Split ing : 本地切片失败 url=${option.imgUrl}  code=${errorCode} msg=${errorMsg}  ")
        listener.let {
            it.dispatch(position, SplitImgTextResult(imgIndex, false).apply {
                setErrCode(errorCode)
                setErrMsg(errorMsg)
                add(ImgTextBean(ImgTextType.IMG_FAIL, imgTextItem))
            })
        }
    }

}
