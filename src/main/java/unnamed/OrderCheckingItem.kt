/*
 * Inflates the checking-animation layout once, with no parent, and fills its title with desc
 * rendered as HTML; getView returns that same view each time.
 */
package unnamed

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.ixtanix.ultron.R

/**
 * 订单校验中动画条目，支持html渲染
 */
class OrderCheckingItem(desc: String, mContext: Context) {
    private val itemView = LayoutInflater.from(mContext).inflate(R.layout.order_checking_anim_item, null)

    init {
        val tvTitle = itemView.findViewById<TextView>(R.id.order_checking_item_title)
        tvTitle?.text = Html.fromHtml(desc)
    }

    fun getView(): View {
        return itemView
    }
}
