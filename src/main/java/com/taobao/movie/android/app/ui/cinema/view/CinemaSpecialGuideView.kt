/*
 * Inflates the special-guide layout into this frame and hides the guide when it is tapped, unless
 * surgeonFlag takes the call.
 */
package com.taobao.movie.android.app.ui.cinema.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.trade.R

class CinemaSpecialGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // With attachToRoot true, inflate returns this FrameLayout itself, so tapping anywhere
        // hides the whole guide view.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_cinema_special_guide, this, true)
        view.setOnClickListener {
            hideView(view, it)
        }
    }

    companion object {
        @Transient
        private val surgeonFlag: ISurgeon? = null

        // Hides the guide once it has been tapped
        private fun hideView(rootView: View, view: View) {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(rootView, view))
            } else {
                // GONE, unlike INVISIBLE, also frees the space the guide took in its parent's
                // layout.
                rootView.visibility = View.GONE
            }
        }
    }
}
