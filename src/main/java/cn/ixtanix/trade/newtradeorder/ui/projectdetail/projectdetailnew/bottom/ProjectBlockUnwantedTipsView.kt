/*
 * Inflates a tip layout into this FrameLayout, then fills in its text, close action and arrow
 * position. Callers pass the text and a close listener to bindData, and the close button forwards
 * clicks to that listener. setBottomArrowTipsPosition shifts the arrow sideways by changing its
 * start margin.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.pictures.tradecore.R

class ProjectBlockUnwantedTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var tipsTv: TextView? = null
    private var arrowIconIv: ImageView? = null
    private var closeButton: FrameLayout? = null
    private var onCloseClickListener: OnCloseClickListener? = null

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, so the
     * lookups below can find them. The fields stay nullable because findViewById returns null when
     * an id is not in the layout.
     */
    init {
        LayoutInflater.from(context).inflate(
            R.layout.project_block_unwanted_tips,
            this,
            true
        )
        tipsTv = findViewById(R.id.project_bottom_un_want_tips)
        arrowIconIv = findViewById(R.id.project_bottom_un_want_tips_arrow_icon)
        closeButton = findViewById(R.id.project_bottom_un_want_tips_close_fl)
    }

    fun bindData(
        tips: String,
        clickListener: OnCloseClickListener,
    ) {
        tipsTv?.text = tips
        onCloseClickListener = clickListener
        // The lambda reads the field when the click happens, so it calls the listener from the
        // latest bindData call.
        closeButton?.setOnClickListener {
            onCloseClickListener?.onCloseClick()
        }
    }

    /**
     * The position is a start margin in pixels. If the arrow has no layout params, the null-safe
     * cast skips the change.
     */
    fun setBottomArrowTipsPosition(position: Int) {
        arrowIconIv?.let {
            (it.layoutParams as ViewGroup.MarginLayoutParams?)?.marginStart = position
            // Assigning the layout params again is what makes the view lay out with the new
            // margin.
            it.layoutParams = it.layoutParams
        }
    }

    interface OnCloseClickListener {
        fun onCloseClick()
    }
}
