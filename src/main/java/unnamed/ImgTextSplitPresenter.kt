/*
 * Turns a project's rich-text introduction into two lists of view items, one for the first screen
 * and one for the rest. process checks for empty input, for a run already in progress and for a
 * cached result. It then resets shared state, parses the HTML and hands the parsed items to
 * ImgTextSplitProcessor. The processor reports each split chunk through dispatch, which orders
 * chunks by index, adds up estimated heights and sends a BackImgTextInfo to the delegate once the
 * first screen is filled or every chunk has arrived. The lists and flags are guarded by locking on
 * the presenter, and release cancels splitting and drops the item's cache.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.BackImgTextInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.SplitImgTextResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TitleBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.ISplitListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ParseListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.RichTextParser
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.ImgTextSplitProcessor
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.StaticProject
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.async.AsyncViewDataCreator
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.async.ViewDataBackListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart.ViewDataImage
import com.alibaba.pictures.tradecore.R

class ImgTextSplitPresenter(private val activity: Activity, private val itemId: String) :
    ISplitListener,
    AsyncViewDataCreator<BackImgTextInfo> {
    /**
     * Receives every BackImgTextInfo built here; each new process call that reaches parsing
     * replaces its delegate with that call's listener.
     */
    private val sublistHolder = MainThreadListener<BackImgTextInfo>()
    /**
     * Introduce text of the run in progress. It is used to skip duplicate process calls and as
     * part of the cache key, and it is reset to null once all chunks arrive or parsing fails.
     */
    private var lastIntroduce: String? = null
    private var introduceTitle: String? = null

    /**
     * Holds every result received in the current run, including ones that sit beyond a gap in the
     * index order.
     */
    private val waitResultList = ArrayList<SplitImgTextResult>()
    /**
     * Rebuilt on each dispatch: the top list holds items up to and including the one that reaches
     * the first-screen height, and the bottom list holds the rest.
     */
    private val topList = ArrayList<ImgTextBean>()
    private val bottomList = ArrayList<ImgTextBean>()

    /**
     * Inflated without a parent, so it has no layout params until init gives it MATCH_PARENT width
     * and WRAP_CONTENT height; it is passed to estimateHeight for measuring.
     */
    private val contentView = LayoutInflater.from(activity).inflate(R.layout.new_project_item_text, null)
    /**
     * Threshold compared against the summed estimated heights, derived from 2456 by
     * DisplayUtils5.dpToPx.
     */
    private val firstScreenHeight = DisplayUtils5.dpToPx(activity, 2456f)
    private val splitManager = ImgTextSplitProcessor(activity, itemId)

    init {
        // 设置contentView的布局参数（-1, -2）
        contentView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // region imageSplitter数据计算实现
    private var startTime: Long? = null
    private var firstScreenReported: Boolean = false

    /**
     * Orders results by ascending chunk index.
     */
    private fun compareByIndex(o1: SplitImgTextResult, o2: SplitImgTextResult): Int {
        return o1.index - o2.index
    }

    /**
     * 加 synchronized 保证线程安全
     */
    @Synchronized
    override fun dispatch(totalSize: Int, imgTextResult: SplitImgTextResult) {
        // Both lists are rebuilt from all received results on every call, so items from an earlier
        // partial pass are never left behind.
        topList.clear()
        bottomList.clear()
        waitResultList.add(imgTextResult)
        // Results can arrive out of order; sorting lets the loop below walk them from index 0.
        waitResultList.sortWith { o1, o2 -> compareByIndex(o1, o2) }

        // 已切图片数量
        val finished = waitResultList.size

        // 错误计数: 统计切图失败的数量
        var errorCount = 0

        // 当前写入的列表，超过首屏高度后切换为bottomList
        var curList = topList

        var currentHeight = 0
        // Only the unbroken run of indices 0, 1, 2 and so on is laid out. Example: with indices 0,
        // 1 and 3 received, the loop stops at 3, so chunk 3 waits until chunk 2 arrives.
        for ((index, result) in waitResultList.withIndex()) {
            if (!result.success) {
                errorCount++
            }
            // 结果不连续时，停止处理后面的结果
            if (result.index != index) {
                break
            }

            result.imgTextList.forEach { imgTextBean ->
                val estimateHeight = imgTextBean.estimateHeight(activity, contentView)
                currentHeight += estimateHeight
                // The item that crosses the threshold still goes to the top list, and later items
                // go to the bottom list. Example: with a threshold of 1000 and heights 600, 500
                // and 300, the sums are 600, 1100 and 1400, so the first two items go to the top
                // list and the third to the bottom list.
                if (currentHeight >= firstScreenHeight) {
                    // 超过首屏高度，后续内容加到底部的list
                    curList.add(imgTextBean)
                    curList = bottomList
                } else {
                    curList.add(imgTextBean)
                }
            }
        }
        // 上面循环执行完成后，totalSize 与 waitResultList.size() 相等（所有items都切图完毕）或者当前高度超过首屏高度（需要分割topList和bottomList，用于首屏或非首屏使用）
        val isAllImageSplitFinish = totalSize == finished
        // 只要满足以下一个条件，就需要立即回调给View层
        if (isAllImageSplitFinish || currentHeight >= firstScreenHeight) {
            // 初始化容量：图文列表内容 + 标题
            val topDataList = ArrayList<TypedItem<*>>(topList.size + 1)

            // Text items become ImgTextItem and every other type becomes ViewDataImage; the bottom
            // list below uses the same mapping.
            topList.forEach {
                if (ImgTextType.TEXT == it.type) {
                    topDataList.add(ImgTextItem(it))
                } else {
                    topDataList.add(ViewDataImage(it))
                }
            }

            val bottomDataList = ArrayList<TypedItem<*>>(bottomList.size)
            bottomList.forEach {
                if (ImgTextType.TEXT == it.type) {
                    bottomDataList.add(ImgTextItem(it))
                } else {
                    bottomDataList.add(ViewDataImage(it))
                }
            }

            // 如果topDataList为空的话，就不需要加一个标题了
            if (topDataList.isNotEmpty()) {
                // The title goes first and uses introduceTitle, or the fallback text when that is
                // null; the capacity of topList.size + 1 leaves room for it.
                topDataList.add(
                    0, TitleViewItem(TitleBean(introduceTitle ?: "演出详情"))
                )
            }

            val viewData = BackImgTextInfo(
                topDataList,
                bottomDataList
            )
            // The flag is true only when every chunk has arrived. Once the first screen is filled,
            // every later dispatch sends an updated copy until the final one.
            sublistHolder.updateSublist(viewData, isAllImageSplitFinish)

            // 如果所有数据都加载完成了，并且没有异常，就缓存最终的结果
            if (isAllImageSplitFinish && errorCount == 0) {
                // This runs before lastIntroduce is cleared below, because that value is part of
                // the cache key; a run with any failed chunk is not cached.
                BackImgTextInfoCache.put(itemId, lastIntroduce, viewData)
            }

            // 标记首屏到达时间
            if (!firstScreenReported) {
                // The first-screen time is logged once per run; process resets this flag.
                firstScreenReported = true
                startTime?.let {
                    ImgSplitLog.log("图文混排：富文本解析->合成ViewData 首屏耗时 ${System.currentTimeMillis() - it} ms ")
                }
            }
        }

        // 走到这里，说明所有图片和非图片的富文本都处理过了
        if (totalSize == waitResultList.size) {
            // Clearing this lets a later process call with the same text pass the duplicate check
            // and reach the cache instead.
            lastIntroduce = null
            startTime?.let {
                ImgSplitLog.log("图文混排：富文本解析->合成ViewData 总耗时 ${System.currentTimeMillis() - it} ms ")
            }
        }
    }
    // endregion

    override fun process(
            provider: IModelResProvider,
            listener: ViewDataBackListener<BackImgTextInfo>
    ) {
        val renderControl = provider.detailNew?.renderControl
        val introduce = provider.detailNew?.desc?.introduce
        // An empty or missing introduce delivers an empty result marked final and skips parsing.
        if (introduce.isNullOrEmpty()) {
            // 没有介绍内容时回调空数据
            sublistHolder.updateSublist(BackImgTextInfo.empty(), true)
            return
        }
        // A run for this same text is still in progress, so the call returns and the listener
        // passed here is not attached.
        if (introduce.isNotEmpty() && introduce == lastIntroduce) {
            return
        }

        // 如果有缓存，就直接使用缓存
        val cachedInfo = BackImgTextInfoCache.get(itemId, introduce)
        // A cached entry is used only when its top list has items; an empty or missing entry falls
        // through to a full parse.
        if (cachedInfo?.topList?.isEmpty() == false) {
            ImgSplitLog.log("富文本解析：图文列表ViewData使用内存缓存快速返回")
            sublistHolder.updateSublist(cachedInfo, true)
            return
        }

        // The reset holds the same lock as dispatch, so no dispatch call runs while the lists and
        // flags are being cleared.
        synchronized(this) {
            lastIntroduce = introduce
            waitResultList.clear()
            // 更新监听回调
            this.sublistHolder.setDelegate(listener)
            topList.clear()
            bottomList.clear()
            firstScreenReported = false
            // Start point for the parse, first-screen and total duration logs.
            startTime = System.currentTimeMillis()
        }
        introduceTitle = provider.detailNew?.desc?.introduceTitle
        // 解析html富文本
        RichTextParser(activity).parse(introduce, object : ParseListener {
            // Reports the failure with the project's item name, or empty text when no project info
            // exists. Clearing lastIntroduce lets the same text be parsed again on the next call.
            override fun parseFail(errCode: String, errMsg: String) {
                val content = StaticProject.getProjectInfo(itemId)?.itemName ?: ""
                val customParams = MapFactory.createMap("type", "图文混排富文本解析错误")
                RichTextErrorReporter
                    .reportRichTextParseFailure(errCode, errMsg, itemId, content, customParams)
                clearLastIntroduce()
            }

            override fun parseFinish(
                htmlItemList: ArrayList<HtmlParserManager.ConvertedItem>?,
                isUseRamCache: Boolean
            ) {
                startTime?.let {
                    ImgSplitLog.log("富文本解析：图文混排 耗时 ${System.currentTimeMillis() - it} ms ,是否使用内存缓存 = $isUseRamCache")
                }

                // A parse that yields no items still sends a final empty result to the delegate.
                if (htmlItemList.isNullOrEmpty()) {
                    sublistHolder.updateSublist(BackImgTextInfo.empty(), true)
                } else {
                    // The split results come back through dispatch on this presenter.
                    splitManager.split(htmlItemList, this@ImgTextSplitPresenter)
                }
            }
        })
    }

    private fun clearLastIntroduce() {
        lastIntroduce = null
    }

    /**
     * Cancels pending split tasks and drops this item's cached view data.
     */
    override fun release() {
        splitManager.cancelTasks()
        BackImgTextInfoCache.removeByItemId(itemId)
    }

    fun getItemId(): String {
        return itemId
    }

}
