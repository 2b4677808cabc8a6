/*
 * Empty-state view for search pages. It inflates a no-data layout into itself and fills the image,
 * hint and sub-hint once at construction. After that, the state framework can replace only the
 * main hint, through update.
 */
package com.taobao.movie.android.app.search.v2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.trade.R
import com.youku.arch.v3.page.state.IStateView

class SearchStateNoDataView(context: Context) : RelativeLayout(context), IStateView {

    /**
     * Starts as this view itself, so getContentView returns the inflated layout until
     * setContentView replaces it, possibly with null.
     */
    private var contentView: View? = this
    private var hintTextView: TextView? = null
    private var subHintTextView: TextView? = null

    init {
        // With attachToRoot true, inflate returns this RelativeLayout, so the lookups below search
        // the children just added to it.
        val view = LayoutInflater.from(context).inflate(R.layout.common_fragment_layout_state_no_data,this, true)
        (view.findViewById<View>(R.id.statemanager_loading) as MoImageView).setUrl("http://gw.alicdn.com/tfs/TB19zmbeYus3KVjSZKbXXXqkFXa-540-540.png")
        hintTextView = view.findViewById(R.id.statemanager_hint)
        hintTextView?.setText(R.string.page_empty_text)
        subHintTextView = view.findViewById(R.id.statemanager_subhint)
        // The sub-hint is forced visible here, and nothing else in this class hides or changes it
        // later.
        subHintTextView?.visibility = View.VISIBLE
        subHintTextView?.text = "要不你再看看其他的~"
    }

    override fun setContentView(view: View?) {
        contentView = view
    }

    override fun getContentView(): View? {
        return contentView
    }

    /**
     * The title argument is ignored; only a non-empty, non-default hint changes what is shown.
     */
    override fun update(title: String?, hint: String?) {
        // the generic "no content" hint keeps the default empty text
        if (hint.isNullOrEmpty() || hint.equals("暂无内容")) {
            return
        }
        hintTextView?.text = hint
    }
}
