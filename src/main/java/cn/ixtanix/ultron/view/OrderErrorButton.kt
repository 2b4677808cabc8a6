/*
 * Inflates the error button layout into a card and drives a pressed-state mask from raw touches on
 * the inner text view. The touch listener shows the mask on press, hides it on release or cancel,
 * and on a release inside the text view's bounds calls the card's performClick, so a click
 * listener set on the card is what runs.
 */
package cn.ixtanix.ultron.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import cn.ixtanix.ultron.R
import com.alibaba.pictures.kit.ui.TMTextView

class OrderErrorButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(
    context, attrs, defStyleAttr
) {

    var btn: TMTextView? = null
    private var maskView: View? = null

    init {
        val view = LayoutInflater.from(
            context
        ).inflate(R.layout.layout_order_error_btn, this, true)
        btn = view.findViewById(R.id.state_view_btn)
        maskView = view.findViewById(R.id.state_view_btn_mask)
        btn?.setOnTouchListener(ButtonTouchListener())
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    private inner class ButtonTouchListener : OnTouchListener {
        /**
         * Returns false so the text view still handles each event itself; performClick below
         * belongs to the enclosing card, since the listener has none of its own.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    maskView?.visibility = VISIBLE
                }

                MotionEvent.ACTION_UP -> {
                    maskView?.visibility = GONE
                    // The click fires on release inside the button, so a cancelled or slid-off
                    // gesture does not run the click listener.
                    if (v != null && event != null && event.x in 0f..v.width.toFloat() && event.y in 0f..v.height.toFloat()) {
                        performClick()
                    }
                }

                MotionEvent.ACTION_CANCEL -> maskView?.visibility =
                    GONE
            }
            return false
        }
    }
}
