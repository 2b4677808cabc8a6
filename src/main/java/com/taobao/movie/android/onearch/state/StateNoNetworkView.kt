/*
 * Shows the no-network state. The inflated layout gets a fixed network-error hint and a fixed
 * sub-hint, both forced visible, plus a refresh button. A click on that button, like the static
 * handleRefreshClick, goes to the listener. update ignores events, so the hints keep the texts set
 * here.
 */
package com.taobao.movie.android.onearch.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.velnotor.onearch.adapter.state.StateViewManager
import com.taobao.movie.android.bricks.R
import com.youku.arch.v3.page.state.IStateView

class StateNoNetworkView(context: Context) : RelativeLayout(context), IStateView {

    /**
     * Must be set by the owner for the refresh button to do anything; while it is null, clicks are
     * dropped.
     */
    var listener: StateViewManager.IStateViewListener? = null
    private var contentView: View? = this

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.common_fragment_layout_state_no_network, this, true)
        val hintTextView: TextView = rootView.findViewById(R.id.statemanager_hint)
        hintTextView.setText(R.string.movie_network_error)
        hintTextView.visibility = View.VISIBLE
        val subHintTextView: TextView = rootView.findViewById(R.id.statemanager_subhint)
        subHintTextView.setText(R.string.commonui_data_empty)
        subHintTextView.visibility = View.VISIBLE
        rootView.findViewById<View>(R.id.refresh_button).setOnClickListener {
            listener?.onRefreshClick()
        }
    }

    override fun getContentView(): View? {
        return contentView
    }

    override fun setContentView(contentView: View?) {
        this.contentView = contentView
    }

    /**
     * Left empty, so event messages never reach the hints.
     */
    override fun update(eventState: String?, eventMessage: String?) {
    }

    companion object {
        /** The refresh button's click (what the click dispatcher classes call). */
        @JvmStatic
        fun handleRefreshClick(view: StateNoNetworkView, v: View?) {
            view.listener?.onRefreshClick()
        }
    }
}
