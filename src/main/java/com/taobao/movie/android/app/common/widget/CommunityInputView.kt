/*
 * Shows a fixed send label and a placeholder prompt, and turns a tap on the row or on the prompt
 * into event 224 for the listener. Before firing, each tap stores the view's on-screen top on the
 * held feed card model, minus the top offset, the status bar height and the bottom offset.
 * initData and setOnItemClickListener supply the model and the receiver. Without them, a tap
 * stores nothing or reaches no one. notifyContent replaces the prompt text.
 */
package com.taobao.movie.android.app.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.presenter.community.CommunityFeedCardModel
import com.taobao.movie.android.community.R
import unnamed.DensityUtil

class CommunityInputView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val sendBtn: TextView
    private val contentTxt: TextView
    private val rootLayout: LinearLayout

    /**
     * Stays null until initData runs. While it is null, a tap still fires the event, with null
     * data.
     */
    private var communityFeedCardModel: CommunityFeedCardModel? = null

    private var listener: RecyclerExtDataItem.OnItemEventListener<Any>? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.community_input_view, this, true)
        sendBtn = view.findViewById(R.id.tv_send_txt)
        contentTxt = view.findViewById(R.id.tv_content)
        rootLayout = view.findViewById(R.id.ll_root_layout)
        sendBtn.text = "发送"
        contentTxt.text = "我想说..."
        setBackgroundResource(R.color.white)
        rootLayout.setOnClickListener {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // Example: a view top at 1200 px, with offsets of 100, 60 and 140, gives a scrollY of
            // 900.
            communityFeedCardModel?.scrollY = location[1] - DensityUtil.getTopOffset() - DensityUtil.getStatusBarHeight(context) - DensityUtil.getBottomOffset()
            listener?.onEvent(224, communityFeedCardModel, null)
        }

        // Repeats the row's handling, so a tap that the text view consumes still reports the
        // event.
        contentTxt.setOnClickListener {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            communityFeedCardModel?.scrollY = location[1] - DensityUtil.getTopOffset() - DensityUtil.getStatusBarHeight(context) - DensityUtil.getBottomOffset()
            listener?.onEvent(224, communityFeedCardModel, null)
        }
    }

    fun initData(communityFeedCardModel: CommunityFeedCardModel?){
        this.communityFeedCardModel = communityFeedCardModel
    }

    fun notifyContent(content:String){
        contentTxt.text = content
    }

    fun setOnItemClickListener(listener: RecyclerExtDataItem.OnItemEventListener<Any>?){
        this.listener = listener
    }
}
