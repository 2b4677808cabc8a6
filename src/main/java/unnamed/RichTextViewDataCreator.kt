/*
 * Turns an HTML rich-text body into a visible list of view items up to a fold height and a hidden
 * list after it, and delivers both through a ThreadSafeDataListener. process handles an empty
 * body, a repeated body and cache hits, then resets state under the instance lock and parses the
 * HTML. The parsed content goes to RichTextSplitter, which reports results back through dispatch.
 * dispatch re-sorts every result gathered so far and rebuilds both lists from the unbroken run
 * starting at index 0. It sends data when the last result arrives, folding is off, or the fold
 * height is reached. A final result with no failures is cached by itemId and body.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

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
import com.alibaba.pictures.richtext.sdk.datacreator.AsyncViewDataCreator
import com.alibaba.pictures.richtext.sdk.datacreator.ViewDataBackListener
import com.alibaba.pictures.richtext.sdk.func.Action4RichText
import com.alibaba.pictures.richtext.sdk.func.ISplitListener
import com.alibaba.pictures.richtext.sdk.htmlparser.HtmlParserManager
import com.alibaba.pictures.richtext.sdk.imgsplit.ParseListener

class RichTextViewDataCreator(
    val activity: Activity,
    val params: RichParams,
    alarm: Action4RichText
) : RichTextAlarmBase(alarm), AsyncViewDataCreator<BackImgTextInfo>, ISplitListener {

    private var firstScreenReported = false  // 首屏耗时是否上报
    private var startTime: Long? = null

    private val viewDataHolder = ThreadSafeDataListener<BackImgTextInfo>()

    private var title: String? = null
    private var lastBody: String? = null

    /**
     * Keeps every split result received since the last reset in process, across dispatch calls.
     */
    private val waitResultList = ArrayList<SplitImgTextResult>()
    private val imgTextList: ArrayList<ImgTextBean> = ArrayList()
    private val overflowList: ArrayList<ImgTextBean> = ArrayList()

    /**
     * Inflated once and passed to every estimateHeight call below.
     */
    private val placeholderView: View = LayoutInflater.from(activity).inflate(R.layout.rich_sdk_new_project_item_text, null)

    // 高度阀值
    private val foldHeightPx: Int = params.initFoldHeightPx

    private val richSplitter: RichTextSplitter = RichTextSplitter(activity, params, alarm)

    init {
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        placeholderView.layoutParams = layoutParams
    }

    // 3、接收到(拆分图文)进行拼装的数据
    @Synchronized
    override fun dispatch(current: Int, result: SplitImgTextResult){

        // Both lists are rebuilt from scratch on each dispatch, because all waiting results are
        // walked again.
        imgTextList.clear()
        overflowList.clear()

        waitResultList.add(result)
        // Results can arrive in any order, so they are ordered by index before the walk.
        waitResultList.sortWith {
                r1: SplitImgTextResult, r2: SplitImgTextResult -> r1.index - r2.index
        }

        val total = waitResultList.size

        var estimateHeight = 0

        var errorCount = 0  // 统计有几个拆分的项失败了，用来判断是否可以缓存

        // Starts as the visible list and is switched to the hidden list once the running height
        // reaches the threshold.
        var receiver: ArrayList<ImgTextBean> = imgTextList
        for ((index, singleResult)  in waitResultList.withIndex()) {
            if (!singleResult.success) {
                errorCount++
            }

            // Stops at the first gap, so only results 0..n with no index missing are laid out. For
            // example, indices 0, 1, 3 lay out 0 and 1 only. Failures are counted before this
            // check.
            if (singleResult.index != index) {

                break
            }
            for (imgTextBean in singleResult.imgTextList) {

                estimateHeight += imgTextBean.estimateHeight(activity, placeholderView)

                // 超过阈值，后面的图文归到收起列表，不显示
                if (estimateHeight >= foldHeightPx) {
                    // The item that crosses the threshold stays visible. With foldHeightPx 1000
                    // and heights 400, 500, 300, 200, the running totals are 400, 900, 1200, 1400,
                    // so the third item is still visible and only the fourth is hidden.
                    receiver.add(imgTextBean)
                    receiver = overflowList
                } else {
                    receiver.add(imgTextBean)
                }
            }
        }

        // True only when the number of results gathered equals current.
        val isLast = total == current

        // 最后一个 或者没有开启 或者达到了阀值都可以发送数据
        if (isLast || foldHeightPx == Int.MAX_VALUE || estimateHeight >= foldHeightPx) {
            // The extra slot leaves room for the title item inserted at position 0.
            val visibleList: MutableList<BaseDiffItem> = ArrayList(imgTextList.size + 1)
            for (imgTextBean in imgTextList) {
                if (ImgTextType.TEXT === imgTextBean.type) {
                    visibleList.add(ImgTextViewItem(imgTextBean))
                } else {
                    visibleList.add(ImageItemViewData(imgTextBean))
                }
            }

            val hiddenList: MutableList<BaseDiffItem> = ArrayList(overflowList.size)
            for (imgTextBean in overflowList) {
                if (ImgTextType.TEXT === imgTextBean.type) {
                    hiddenList.add(ImgTextViewItem(imgTextBean))
                } else {
                    hiddenList.add(ImageItemViewData(imgTextBean))
                }
            }

            // 有title
            if (visibleList.isNotEmpty() && !TextUtils.isEmpty(title)) {
                // A title is added only if at least one item is visible.
                val titleBean = TitleBean(title)
                visibleList.add(0, TitleItem3(titleBean))
            }

            // 需要显示的list，和隐藏的list
            val backImgTextInfo = BackImgTextInfo(visibleList, hiddenList)

            // 发送数据
            viewDataHolder.updateSublist(backImgTextInfo, isLast)


            // 如果全部成功了，存入到缓存，下次就根据这个缓存直接返回了
            if (isLast && errorCount == 0) {
                // This has to run before lastBody is cleared below, because lastBody is the cache
                // key.
                RichTextCache.put(params.itemId, lastBody, backImgTextInfo);
            }

            // 完成首屏
            if (!firstScreenReported) {
                // Reset in process, so the first-screen time is logged once per parse.
                firstScreenReported = true

                startTime?.let {
                    RichLogger.log("图文混排：富文本解析->合成ViewData 首屏耗时 ${System.currentTimeMillis() -  it} ms ")
                }
            }
        }

        // 最后一个
        if (isLast) {
            // With lastBody cleared, the same body is no longer skipped by process and goes on to
            // the cache lookup.
            lastBody = null  // 标记最后一个
            startTime?.let {
                val costTime = System.currentTimeMillis() - it
                RichLogger.log("图文混排：富文本解析->合成ViewData 总耗时 $costTime ms ")
            }
        }
    }

    // 1、进入到富文本组件内部处理
    override fun process(input: RichInput, listener: ViewDataBackListener<BackImgTextInfo>) {
        this.viewDataHolder.setListener(listener)

        this.title = input.title

        // A null body is treated as empty.
        val body = input.body ?: ""

        if (body.isEmpty()) {
            RichLogger.log("富文本解析：入参html为空，直接返回暂无 占位View")
            viewDataHolder.updateSublist(BackImgTextInfo.empty(activity, input), true)
            return
        }

        // 和上一次一样就不再解析了
        if (body.isNotEmpty() && body == lastBody) {
            // lastBody stays set from the reset below until the last dispatch, so a repeat of the
            // body still being processed returns without new output.
            return
        }

        // 先查内存缓存，
        val cacheValue: BackImgTextInfo? = RichTextCache.get(params.itemId, body)
        //  如果有则直接返回
        if (cacheValue != null && !cacheValue.topList.isNullOrEmpty()) {
            // A cached entry with an empty top list does not count as a hit and is parsed again.
            RichLogger.log("富文本解析：图文列表ViewData使用内存缓存快速返回")
            viewDataHolder.updateSublist(cacheValue, true)
            return
        }

        // This takes the same lock as dispatch, so a dispatch in progress never sees half-cleared
        // lists.
        synchronized(this) {
            lastBody = body
            waitResultList.clear()
            imgTextList.clear()
            overflowList.clear()

            this.firstScreenReported = false
            this.startTime = System.currentTimeMillis()
        }

        // 使用工具包变成ContentItem
        RichTextParser(activity).parseHtml(body, object: ParseListener{
            override fun parseFail(code: String, msg: String) {
                val extra = HashMap<String, String>()
                extra["type"] = "图文混排富文本解析错误"
                extra["itemId"] = params.itemId
                alarm.alarm(ErrType.HTML_PARSE_FAIL, FailInfo(code, msg, extra))

                RichLogger.log("富文本解析：异常, code:$code ,msg=$msg")

                viewDataHolder.updateSublist(BackImgTextInfo.empty(activity, input), true)
                // Clearing lastBody also lets the same body be parsed again on the next process
                // call.
                lastBody = null // 标记finish合成的数据不做缓存
            }

            override fun parseFinish(
                contentList: java.util.ArrayList<HtmlParserManager.ContentItem>?,
                useCache: Boolean
            ) {

                startTime?.let {
                    val cost = System.currentTimeMillis() - it
                    RichLogger.log("富文本解析：图文混排 耗时 $cost ms ,是否使用内存缓存 = $useCache")
                }

                // 2、解析常规图文混排没问题之后，把解析出来的集合进行拆分
                if (contentList.isNullOrEmpty()) {  // 空也显示未截取正文
                    // An empty parse result delivers the empty placeholder as the final data.
                    viewDataHolder.updateSublist(BackImgTextInfo.empty(activity, input), true)
                } else {
                    // The splitter reports its results back through dispatch on this instance.
                    richSplitter.splitRichText(contentList, this@RichTextViewDataCreator)
                }
            }

        })

    }

    override fun release() {

        richSplitter.release()

        // Drops this itemId's cache entry, so a later process call parses again instead of reusing
        // the cached lists.
        RichTextCache.remove(params.itemId)
    }
}
