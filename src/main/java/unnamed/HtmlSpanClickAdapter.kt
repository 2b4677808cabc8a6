/*
 * Passes span clicks from the parser callback on to an optional business listener.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager
import com.alibaba.pictures.bricks.util.htmlparser.callback.SpanClickListener

/**
 * HTML Span 点击监听器适配器
 * 
 * 将新的 SpanClickListener 桥接到业务代码的 OnSpanClickListener
 */
class HtmlSpanClickAdapter(
    private val listener: HtmlParserManager.OnSpanClickListener?
) : SpanClickListener {
    
    override fun onSpanClick(type: Int, source: String) {
        // 仅转发 type=14 的点击
        if (type == 14) {
            // The incoming type is not passed on and 0 is always sent; a null listener makes this
            // a no-op.
            listener?.onSpanClick(0, source)
        }
    }
}
