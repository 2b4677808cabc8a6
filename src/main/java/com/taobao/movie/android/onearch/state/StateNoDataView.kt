/*
 * Shows the empty-data state: the no-data layout with a fixed image and a default empty-page hint
 * that update can replace.
 */
package com.taobao.movie.android.onearch.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.bricks.R
import com.youku.arch.v3.page.state.IStateView

class StateNoDataView(context: Context) : RelativeLayout(context), IStateView {

    /**
     * Defaults to the view itself until setContentView replaces it.
     */
    private var contentView: View? = this
    private var hintTextView: TextView? = null

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.common_fragment_layout_state_no_data, this, true)
        (rootView.findViewById(R.id.statemanager_loading) as MoImageView).url = "http://images.example/state_placeholder.png"
        hintTextView = rootView.findViewById(R.id.statemanager_hint)
        hintTextView?.setText(R.string.page_empty_text)
    }

    override fun getContentView(): View? {
        return contentView
    }

    override fun setContentView(contentView: View?) {
        this.contentView = contentView
    }

    override fun update(eventState: String?, eventMessage: String?) {
        // The hint keeps its default for an empty message or one equal to the literal 调用成功 text;
        // any other message replaces it.
        if (!eventMessage.isNullOrEmpty() && !eventMessage.equals("调用成功")) {
            hintTextView?.text = eventMessage
        }
    }
}
