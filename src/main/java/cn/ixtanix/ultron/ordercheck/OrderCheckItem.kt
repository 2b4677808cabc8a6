/*
 * Inflates one order-checking row and sets its title from the description, which is parsed as
 * HTML.
 */
package cn.ixtanix.ultron.ordercheck

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.ixtanix.ultron.R

/**
 * 单项item描述
 */
class OrderCheckItem(desc: String,mContext: Context) {

    /**
     * Inflated with no parent, so the root's layout params take effect only once a caller adds the
     * view to a container.
     */
    private val itemView: View = LayoutInflater.from(mContext).inflate(R.layout.order_checking_anim_item, null).apply {
        findViewById<TextView>(R.id.order_checking_item_title).text = Html.fromHtml(desc)
    }

    fun getItemView() = itemView
}
