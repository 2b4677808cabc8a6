/*
 * Turns the important-notice HTML of a detail model into a titled list of text and image items,
 * delivered asynchronously. process starts an HTML parse, the splitter then calls dispatch once
 * per split chunk, possibly out of order, and dispatch assembles the list once all chunks are in.
 * splitResults, startTime, importantTitle and lastImportantText are shared by these callbacks, so
 * process resets them before each run; release cancels pending splitting.
 */
package unnamed

import android.app.Activity
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.SplitImgTextResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TitleBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.ISplitListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ParseListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.async.AsyncViewDataCreator
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.async.ViewDataBackListener

/**
 * 异步加载「重要通知」图文信息
 */
class ImportantNoticeLoader(private val context: Activity, val itemId: String) : ISplitListener, AsyncViewDataCreator<ArrayList<DataItem<*>>> {
    private val parseDispatcher: ImageSplitter = ImageSplitter(context, itemId)
    private val resultHolder: MainThreadListener<ArrayList<DataItem<*>>> = MainThreadListener()
    private val splitResults: ArrayList<SplitImgTextResult> = ArrayList()
    private var importantTitle: String? = null
    private var startTime: Long? = null
    /**
     * Holds the text of the run in progress. It is cleared after success, an empty parse and a
     * parse failure, so the same text is skipped only while that run is still going.
     */
    private var lastImportantText: String? = null
    override fun process(provider: IModelResProvider, listener: ViewDataBackListener<ArrayList<DataItem<*>>>) {
        val currentImportantText = provider.detailNew?.desc?.important
        // Skips a call whose non-empty text matches a run still in progress; empty or null text is
        // never skipped.
        if (!currentImportantText.isNullOrEmpty() && currentImportantText == lastImportantText) {
            return
        }
        lastImportantText = currentImportantText
        // The final list is sent through resultHolder, so its delegate must point at the current
        // listener before splitting starts; the empty case below calls the listener directly.
        resultHolder.setDelegate(listener)
        splitResults.clear()
        startTime = System.currentTimeMillis()
        importantTitle = provider.detailNew?.desc?.importantTitle
        if (currentImportantText.isNullOrEmpty()) {
            listener.updateSublist(null, true)
        } else {
            // html解析
            HtmlSpanParser(context).parseHtml(currentImportantText, object : ParseListener {
                override fun parseFail(code: String, msg: String) {
                    // 重要通知富文本 埋点上报
                    val name = ProjectContextCache.getContextInfo(itemId)?.name ?: ""
                    val map = MapFactory.of("type", "重要通知富文本解析错误")
                    RichTextErrorReporter.reportRichTextParseFailure(code, msg, itemId, name, map)
                    // Clearing the guard lets a later call with the same text try again.
                    lastImportantText = null
                }

                override fun parseFinish(list: ArrayList<HtmlParserManager.HtmlItem>?, isUseCache: Boolean) {
                    // Copied into a local so the mutable nullable property can be smart-cast and
                    // is read once.
                    val startTime = startTime
                    if (startTime != null) {
                        // html解析完成时间日志
                        val curTime = System.currentTimeMillis()
                        val cost = curTime - startTime
                        ImgSplitLog.log("富文本解析：重要通知 耗时 " + cost + " ms " + ",是否使用内存缓存 = " + isUseCache)
                    }
                    // A null or empty parse yields no items, so the guard is cleared and null is
                    // reported as finished.
                    if (list == null || list.isEmpty()) {
                        lastImportantText = null
                        listener.updateSublist(null, true)
                    } else {
                        // 解析图片及文字信息
                        parseDispatcher.splitImages(list, this@ImportantNoticeLoader)
                    }
                }
            })
        }
    }

    override fun release() {
        parseDispatcher.cancel()
    }

    /**
     * Synchronized so that adding, sorting and the size check for one chunk cannot interleave with
     * another dispatch call.
     */
    @Synchronized
    override fun dispatch(total: Int, result: SplitImgTextResult) {
        splitResults.add(result)
        // Keeps chunks in ascending index order; for example, arrivals with index 2, 0, 1 end up
        // sorted as 0, 1, 2.
        splitResults.sortWith(Comparator { s1: SplitImgTextResult, s2: SplitImgTextResult ->
            s1.index - s2.index
        })
        // Builds only when the count reaches total; with total 3, the third arrival triggers the
        // build, whatever its index.
        if (splitResults.size == total) {
            lastImportantText = null
            val importantInfo = ArrayList<DataItem<*>>()
            for (split in splitResults) {
                for (imgTextBean in split.imgTextList) {
                    // Text beans become ImgTextItem; every other type becomes ImageViewData.
                    if (ImgTextType.TEXT == imgTextBean.type) {
                        importantInfo.add(ImgTextItem(imgTextBean))
                    } else {
                        importantInfo.add(ImageViewData(imgTextBean))
                    }
                }
            }
            val title = if (importantTitle != null) importantTitle else "重要说明"
            val bean = TitleBean(title)
            // The title goes in at position 0, ahead of all chunk items, and falls back to 重要说明
            // when no title was given.
            importantInfo.add(0, TitleViewItem(bean))
            resultHolder.updateSublist(importantInfo, true)
            val startTime = startTime
            if (startTime != null) {
                val curTime = System.currentTimeMillis()
                val cost = curTime - startTime
                ImgSplitLog.log("重要通知：富文本解析->合成ViewData 总耗时 " + cost + " ms ")
            }
        }
    }

}
