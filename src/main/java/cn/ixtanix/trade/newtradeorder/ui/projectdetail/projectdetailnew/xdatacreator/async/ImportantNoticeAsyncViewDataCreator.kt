/*
 * Turns the important-notice rich text from the detail model into a list of view data headed by a
 * title item. process parses the HTML with RichTextParser and hands the parsed items to
 * ImgTextSplitProcessor. Split results can arrive in any order, so they are collected until every
 * task has reported. dispatch then builds the text and image items and sends them through the
 * main-thread proxy. A round counter guarded by this object's lock drops results from an older
 * process call, and lastImportant skips reparsing content that has not changed.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.async

import android.app.Activity

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.SplitImgTextResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TitleBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.ISplitListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ParseListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.RichTextParser
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.ImgLogger
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.ImgTextSplitProcessor
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.StaticProject
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.ut.ProjectAlarm
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart.ViewDataImage
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart.ViewDataShapeTitle
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart.ViewDataText

class ImportantNoticeAsyncViewDataCreator(private val context: Activity, val itemId: String) :
    ISplitListener, AsyncViewDataCreator<ArrayList<ViewData<out Any?>>> {

    private val splitProcessor = ImgTextSplitProcessor(context, itemId)
    /**
     * Forwards the finished list to the listener set in process, on the main thread.
     */
    private val proxyListener = ProxyMainThreadListener<ArrayList<ViewData<out Any?>>>()

    //解析出来的结果集，因为可能是乱序回来，所以需要同步下
    private val splitResults = arrayListOf<SplitImgTextResult>()
    private var startTimeMillis: Long? = null
    private var lastImportant: String? = null
    private var importantTitle: String? = null
    /**
     * Bumped on each process call that passes the unchanged-content check; split callbacks carry
     * the round they started in and are ignored once it no longer matches.
     */
    private var splitRound = 0

    /**
     * Runs once per finished split task; re-sorting after each add keeps task order, so indexes
     * arriving as 2, 0, 1 with totalTaskCount 3 end as 0, 1, 2 when the third result triggers the
     * build.
     */
    @Synchronized
    override fun dispatch(totalTaskCount: Int, result: SplitImgTextResult) {
        splitResults.add(result)
        //回调顺序和任务的顺序不一样，这里按 index排个序
        splitResults.sortWith(Comparator { left, right -> left.index - right.index })
        if (splitResults.size == totalTaskCount) {
            // With lastImportant null, the next process call with the same content parses again
            // instead of returning early.
            lastImportant = null
            //一次性更新整个分块
            val viewDatas = arrayListOf<ViewData<out Any?>>()

            splitResults.forEach {
                it.imgTextList.forEach { imgTextBean ->
                    if (imgTextBean.type == ImgTextType.TEXT) {
                        viewDatas.add(ViewDataText(imgTextBean))
                    } else {
                        viewDatas.add(ViewDataImage(imgTextBean))
                    }
                }
            }

            // The default title is used when the model gives none, and inserting at index 0 places
            // it before all content.
            val titleBean = TitleBean(importantTitle ?: "重要说明")
            viewDatas.add(0, ViewDataShapeTitle(titleBean))
            proxyListener.updateSublist(viewDatas, true)
            startTimeMillis?.let {
                val costTime = System.currentTimeMillis() - it
                ImgLogger.log("重要通知：富文本解析->合成ViewData 总耗时 $costTime ms ")
            }
        }
    }

    override fun release() {
        splitProcessor.cancelTasks()
    }

    override fun process(provider: IModelResProvider, listener: ViewDataBackListener<ArrayList<ViewData<out Any?>>>) {
        val important = provider.getDetailNew()?.desc?.important
        //防止数据没变化又重新刷了一次
        if (!important.isNullOrEmpty() && important == lastImportant) {
            return
        }
        lastImportant = important
        proxyListener.setListener(listener)
        // Clearing old results and bumping the round under the same lock that dispatch uses keeps
        // late results of earlier content out of this round.
        val round = synchronized(this) {
            splitResults.clear()
            ++splitRound
        }
        startTimeMillis = System.currentTimeMillis()
        importantTitle = provider.getDetailNew()?.desc?.importantTitle
        if (important.isNullOrEmpty()) {
            // This goes straight to the caller's listener on the calling thread, not through the
            // proxy.
            listener.updateSublist(null, true)
            return
        }
        val richParser = RichTextParser(context)
        richParser.parse(important, object : ParseListener {
            override fun parseFinish(hondItemList: ArrayList<HtmlParserManager.ConvertedItem>?, isFromCacheList: Boolean) {
                startTimeMillis?.let {
                    val costTime = System.currentTimeMillis() - it
                    ImgLogger.log("富文本解析：重要通知 耗时 $costTime ms ,是否使用内存缓存 = $isFromCacheList")
                }

                if (hondItemList.isNullOrEmpty()) {
                    lastImportant = null
                    listener.updateSublist(null, true)
                    return
                }

                splitProcessor.split(hondItemList, object : ISplitListener {
                    override fun dispatch(totalTaskCount: Int, result: SplitImgTextResult) {
                        // Locking the outer instance makes the round check and the dispatch one
                        // step, so process cannot start a new round between them.
                        synchronized(this@ImportantNoticeAsyncViewDataCreator) {
                            if (round == splitRound) {
                                this@ImportantNoticeAsyncViewDataCreator.dispatch(totalTaskCount, result)
                            }
                        }
                    }
                })
            }

            override fun parseFail(code: String, msg: String) {
                val project = StaticProject.getProjectInfo(itemId)
                val projectName = project?.itemName ?: ""
                val apmData = hashMapOf("type" to "重要通知富文本解析错误")
                ProjectAlarm.reportRichTextParseFailure(
                    code, msg, itemId, projectName, apmData
                )
                //解析失败，允许之后相同的内容再次解析
                lastImportant = null
            }
        })
    }
}
