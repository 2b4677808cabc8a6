/*
 * Parses one fixed HTML source string into spans; instances come only from create, which stores
 * the source. parseHtml builds an image getter on its first call and reuses it for later calls,
 * then hands the source, the getter and the wrapped click listener to RichHtmlParser.
 */
package unnamed

import android.content.Context
import com.alibaba.pictures.bricks.util.htmlparser.DefaultImageGetter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager
import com.alibaba.pictures.bricks.util.htmlparser.callback.ImageGetter
import com.alibaba.pictures.bricks.util.htmlparser.callback.ViewChangeNotify

/**
 * HTML 解析 SPAN 加载器。
 */
class HtmlSpanLoader private constructor(private val source: String) : ViewChangeNotify {

    // 没有可刷新的视图，执行时抛出空指针
    private val refreshRunnable: Runnable = Runnable { throw NullPointerException() }
    private var imageGetter: ImageGetter? = null

    override fun notifyViewChange() {
        // 无需处理
    }

    fun parseHtml(
        context: Context,
        spanClickListener: HtmlParserManager.OnSpanClickListener?,
        finishedListener: HtmlParserManager.OnParseFinishedListener?
    ) {
        // Because creation is lazy, the getter keeps the context passed to the first call.
        if (imageGetter == null) {
            imageGetter = DefaultImageGetter("", AppServices.instance.imageBase, context)
        }
        RichHtmlParser.parse(source, imageGetter!!, HtmlSpanClickAdapter(spanClickListener), finishedListener)
    }

    companion object {
        val DEFAULT_SIZE: Float
            get() = 40f

        fun create(source: String): HtmlSpanLoader {
            return HtmlSpanLoader(source)
        }
    }
}
