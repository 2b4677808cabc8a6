/*
 * Turns a rich-text HTML body into two lists of view data: a top part that is always shown and a
 * folded remainder. It sends partial results as they arrive. process checks an in-memory cache
 * first. If that misses, it parses the HTML and hands the items to ImgTextSplitProcessor, which
 * calls dispatch back with each split result. dispatch merges the results in index order, splits
 * the items at the fold height and sends the lists out through ProxyMainThreadListener. process
 * and dispatch share the result lists, lastBody and the timing fields, and both lock on this
 * instance to guard them.
 */
package com.alibaba.pictures.richtext.sdk.datacreator

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.pictures.richtext.R
import com.alibaba.pictures.richtext.sdk.bean.BackImgTextInfo
import com.alibaba.pictures.richtext.sdk.bean.ErrType
import com.alibaba.pictures.richtext.sdk.bean.FailInfo
import com.alibaba.pictures.richtext.sdk.bean.ImgTextBean
import com.alibaba.pictures.richtext.sdk.bean.ImgTextType
import com.alibaba.pictures.richtext.sdk.bean.RichInput
import com.alibaba.pictures.richtext.sdk.bean.RichParams
import com.alibaba.pictures.richtext.sdk.bean.SplitImgTextResult
import com.alibaba.pictures.richtext.sdk.bean.TitleBean
import com.alibaba.pictures.richtext.sdk.cache.ImgTextListMemoryCache
import com.alibaba.pictures.richtext.sdk.func.Action4RichText
import com.alibaba.pictures.richtext.sdk.func.AlarmAble
import com.alibaba.pictures.richtext.sdk.func.ISplitListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager
import com.alibaba.pictures.richtext.sdk.imgsplit.ImgTextSplitProcessor
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ParseListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.RichTextParser
import com.alibaba.pictures.richtext.sdk.viewdata.ViewData
import com.alibaba.pictures.richtext.sdk.viewdata.ViewDataImage
import com.alibaba.pictures.richtext.sdk.viewdata.ViewDataShapeTitle
import com.alibaba.pictures.richtext.sdk.viewdata.ViewDataText
import com.alibaba.pictures.richtext.tool.ImgLogger

import unnamed.LayoutParamsUtil

class ImgTextAsyncViewDataCreator constructor(
    val activity: Activity,
    val params: RichParams,
    alarm: Action4RichText
) : AlarmAble(alarm), AsyncViewDataCreator<BackImgTextInfo>, ISplitListener {

    /**
     * Body being processed now. A repeated call with the same body is ignored until dispatch
     * finishes or parsing fails, and either of those resets it to null.
     */
    private var lastBody: String? = null
    /**
     * Reset by each process call, so the first-screen cost is logged once, on the first dispatch
     * that emits view data.
     */
    private var firstScreenLogged = false
    private var startTimeMs: Long? = null
    private var title: String? = null
    private val mainThreadListener = ProxyMainThreadListener<BackImgTextInfo>()
    private val splitProcessor: ImgTextSplitProcessor = ImgTextSplitProcessor(activity, params, alarm)
    /**
     * Split results received so far for the current body, kept sorted by index. Cleared only when
     * process starts a new body.
     */
    private val waitResultList: MutableList<SplitImgTextResult> = mutableListOf()
    private val imgTextList: MutableList<ImgTextBean> = mutableListOf()
    private val foldedList: MutableList<ImgTextBean> = mutableListOf()
    // used only to measure the estimated height of the items
    private val placeholderView: View = LayoutInflater.from(activity).inflate(R.layout.rich_sdk_new_project_item_text, null)
        .also {
            LayoutParamsUtil.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, it)
        }
    /**
     * Estimated height at which later items move to the folded list. Int.MAX_VALUE makes every
     * dispatch emit.
     */
    private val foldHeightPx = params.initFoldHeightPx

    @Synchronized
    override fun dispatch(hashCode: Int, result: SplitImgTextResult) {
        // Both lists are rebuilt from all received results on every call, so they are emptied
        // first.
        imgTextList.clear()
        foldedList.clear()
        waitResultList.add(result)
        waitResultList.sortWith(Comparator { o1, o2 -> o1.index - o2.index })
        val total = waitResultList.count()
        var foldHeight = 0
        val topList = imgTextList
        var bottomList = topList
        var errorCount = 0
        for ((index, ret) in waitResultList.withIndex()) {
            if (!ret.success) {
                errorCount++
            }
            // stop at the first gap, later results are not contiguous yet
            if (ret.index != index) {
                break
            }
            for (data in ret.imgTextList) {
                foldHeight += data.estimateHeight(activity, placeholderView)
                // The item that reaches the threshold still lands in the top list, and only the
                // items after it are folded. With foldHeightPx 1000 and heights 400, 500 and 300,
                // all three stay on top and a fourth item would be folded.
                if (foldHeight >= foldHeightPx) {
                    bottomList.add(data)
                    bottomList = foldedList
                } else {
                    bottomList.add(data)
                }
            }
        }
        // The body counts as finished when the number of received results equals the hashCode
        // argument.
        val finish = total == hashCode
        // Emits when the body is finished, when folding is off, or once the visible part already
        // fills the fold height. Otherwise it waits for more results.
        if (finish || foldHeightPx == Int.MAX_VALUE || foldHeight >= foldHeightPx) {
            val top: MutableList<ViewData<*>> = ArrayList(imgTextList.count() + 1)
            imgTextList.forEach {
                if (ImgTextType.TEXT == it.type) {
                    top.add(ViewDataText(it))
                } else {
                    top.add(ViewDataImage(it))
                }
            }
            val bottom: MutableList<ViewData<*>> = ArrayList(foldedList.count())
            foldedList.forEach {
                if (ImgTextType.TEXT == it.type) {
                    bottom.add(ViewDataText(it))
                } else {
                    bottom.add(ViewDataImage(it))
                }
            }
            // The title header is added only when there is content to put under it.
            if (top.isNotEmpty() && !TextUtils.isEmpty(title)) {
                top.add(0, ViewDataShapeTitle(TitleBean(title)))
            }

            val backInfo = BackImgTextInfo(top, bottom)
            mainThreadListener.updateSublist(backInfo, finish)

            // Only a complete result with no failed split is cached, keyed by item id and body.
            if (finish && errorCount == 0) {
                ImgTextListMemoryCache.put(params.itemId, lastBody, backInfo)
            }
            if (!firstScreenLogged) {
                firstScreenLogged = true
                startTimeMs?.also {
                    val cost = System.currentTimeMillis() - it
                    ImgLogger.d("图文混排：富文本解析->合成ViewData 首屏耗时 $cost ms ")
                }
            }
        }
        if (finish) {
            lastBody = null
            startTimeMs?.also {
                val cost = System.currentTimeMillis() - it
                ImgLogger.d("图文混排：富文本解析->合成ViewData 总耗时 $cost ms ")
            }
        }
    }

    override fun process(input: RichInput, listener: ViewDataBackListener<BackImgTextInfo>) {
        mainThreadListener.delegate = listener
        title = input.title
        val html = input.body
        // An empty body is reported at once as a finished, empty placeholder.
        if (html.isNullOrEmpty()) {
            val str = "富文本解析：入参html为空，直接返回暂无 占位View"
            ImgLogger.d(str)
            mainThreadListener.updateSublist(BackImgTextInfo.empty(activity, input), true)
            return
        }
        if (html.isNotEmpty() && html == lastBody) {
            return
        }
        // A cache hit with a non-empty top list is returned as finished, with no parsing.
        ImgTextListMemoryCache.get(params.itemId, html)?.also {
            if (!it.topList.isNullOrEmpty()) {
                ImgLogger.d("富文本解析：图文列表ViewData使用内存缓存快速返回")
                mainThreadListener.updateSublist(it, true)
                return
            }
        }
        // Resets under the same lock that dispatch holds, so a late split result cannot interleave
        // with the reset.
        synchronized(this) {
            lastBody = html
            waitResultList.clear()
            imgTextList.clear()
            foldedList.clear()
            firstScreenLogged = false
            startTimeMs = System.currentTimeMillis()
        }

        val parser = RichTextParser(activity)
        parser.parse(html, object : ParseListener {
            override fun parseFinish(htmlList: ArrayList<HtmlParserManager.ConvertedItem>?, fromCache: Boolean) {
                startTimeMs?.also {
                    val cost = System.currentTimeMillis() - it
                    ImgLogger.d("富文本解析：图文混排 耗时 $cost ms ,是否使用内存缓存 = $fromCache")
                }
                if (htmlList.isNullOrEmpty()) {
                    mainThreadListener.updateSublist(BackImgTextInfo.empty(activity, input), true)
                } else {
                    // split calls dispatch on this object with each result.
                    splitProcessor.split(htmlList, this@ImgTextAsyncViewDataCreator)
                }
            }

            override fun parseFail(errorCode: String, errorMsg: String) {
                val tags = HashMap<String, String>()
                tags["type"] = "图文混排富文本解析错误"
                tags["itemId"] = params.itemId
                getAlarm().alarm(ErrType.HTML_PARSE_FAIL, FailInfo(errorCode, errorMsg, tags))
                val str = "富文本解析：异常, code:$errorCode ,msg=$errorMsg"
                ImgLogger.d(str)
                mainThreadListener.updateSublist(BackImgTextInfo.empty(activity, input), true)
                // Clearing lastBody lets the same body be retried.
                lastBody = null
            }
        })
    }

    /**
     * Stops the split processor and drops this item's cached lists.
     */
    override fun release() {
        splitProcessor.release()
        ImgTextListMemoryCache.remove(params.itemId)
    }

}
