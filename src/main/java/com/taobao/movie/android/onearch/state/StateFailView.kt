/*
 * Shows the error state of a page. The inflated error layout gets a fixed 100 dp image, a default
 * exception hint and a refresh button. A click on that button, like the static handleRefreshClick,
 * goes to the listener if one is set. update may replace the hint with the event's message.
 */
package com.taobao.movie.android.onearch.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.state.StateViewManager
import com.taobao.movie.android.bricks.R
import com.youku.arch.v3.page.state.IStateView
import unnamed.DensityUtil

class StateFailView(context: Context) : RelativeLayout(context), IStateView {

    var listener: StateViewManager.IStateViewListener? = null
    /**
     * Defaults to the view itself until setContentView replaces it.
     */
    private var contentView: View? = this
    var hintTextView: TextView? = null

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.common_fragment_layout_state_error, this, true)
        val statemanagerImg: MoImageView = rootView.findViewById(R.id.statemanager_img)
        statemanagerImg.layoutParams = LinearLayout.LayoutParams(DensityUtil.dp2px(100f), DensityUtil.dp2px(100f))
        statemanagerImg.url = "http://images.example/state_placeholder.png"
        hintTextView = rootView.findViewById(R.id.statemanager_hint)
        hintTextView?.setText(R.string.commonui_exception)
        hintTextView?.visibility = VISIBLE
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

    override fun update(eventState: String?, eventMessage: String?) {
        // Empty messages and the literal 调用失败 text are ignored, so the default hint stays for
        // them.
        if (!eventMessage.isNullOrEmpty() && !eventMessage.equals("调用失败")) {
            hintTextView?.text = eventMessage
        }
    }

    companion object {
        /** The refresh button's click (what the click dispatcher classes call). */
        @JvmStatic
        fun handleRefreshClick(view: StateFailView, v: View?) {
            // Does nothing when no listener has been set.
            view.listener?.onRefreshClick()
        }
    }
}
