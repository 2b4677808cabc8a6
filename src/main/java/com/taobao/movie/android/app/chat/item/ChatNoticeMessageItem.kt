/*
 * Binds a chat notice message to a recycler row. The item wraps a CacheEntry and supplies the
 * notice layout. On bind, it copies the text of a LabeledText payload into the holder's TextView.
 * Each method, and the holder's getter, first asks InstrumentAPI whether the companion's ISurgeon
 * supports its key. If it does, the call and its arguments go to that surgeon instead of the body.
 */
package com.taobao.movie.android.app.chat.item

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.home.R
import unnamed.CacheEntry
import unnamed.LabeledText

class ChatNoticeMessageItem(messageVO: CacheEntry<*>) :
    RecyclerDataItem<ChatNoticeMessageItem.ViewHolder, CacheEntry<*>>(messageVO) {

    override fun getLayoutId(): Int {
        val surgeon = surgeonFlag
        return if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this)) as Int
        } else {
            R.layout.chat_notice_message_item
        }
    }

    override fun onBindViewHolder(holder: ViewHolder) {
        val viewHolder = holder
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, viewHolder))
            return
        }

        // Nothing is bound when the entry is null or its payload is not a LabeledText. A recycled
        // row then keeps whatever text it showed before.
        data?.let {
            if (it.data is LabeledText) {
                viewHolder.noticeTxt.text = (it.data as LabeledText).text
            }
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

    class ViewHolder(itemView: View) : ChatItemViewHolder(itemView) {
        val noticeTxt: TextView = itemView.findViewById<View>(R.id.notice_msg_txt) as TextView
            get() {
                val surgeon = surgeonFlag
                return if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as TextView
                } else {
                    field
                }
            }

        companion object {
            @Transient
            private var surgeonFlag: ISurgeon? = null
        }
    }
}
