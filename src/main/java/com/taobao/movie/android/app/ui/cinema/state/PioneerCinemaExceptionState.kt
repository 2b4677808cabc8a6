/*
 * Shows the error state of the pioneer cinema screen, using the same layout as the empty state,
 * then restyles it. onViewCreated caches the picture, hint, sub-hint and button views.
 * setViewProperty lets the base class apply the property, then styles those views through
 * PioneerUtil. A view whose id is missing from that layout stays null and is skipped. Keys "1" to
 * "3" let the Surgeon hook take over each call.
 */
package com.taobao.movie.android.app.ui.cinema.state

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.PioneerUtil
import com.taobao.movie.statemanager.state.ExceptionState
import com.taobao.movie.statemanager.state.SimpleProperty

class PioneerCinemaExceptionState : ExceptionState() {

    override fun getLayoutId(): Int {
        return if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this)) as Int
        } else {
            R.layout.statemanager_pioneer_cinama_empty_layout
        }
    }

    override fun onViewCreated(view: View?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, view))
            return
        }
        super.onViewCreated(view)
        // Throws if the view is null. The later lookups reuse the same non-null view.
        imageView2 = view!!.findViewById(R.id.statemanager_img_pioneer)
        hintView2 = view.findViewById(R.id.statemanager_hint)
        subHintView2 = view.findViewById(R.id.statemanager_subhint)
        buttonView = view.findViewById(R.id.statemanager_button)
    }

    private var imageView2: ImageView? = null
    private var hintView2: TextView? = null
    private var subHintView2: TextView? = null
    private var buttonView: TextView? = null

    override fun setViewProperty(property: SimpleProperty?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, property))
            return
        }
        super.setViewProperty(property)

        imageView2?.apply {
            PioneerUtil.styleCoverImage(context, this)
            // A hint containing the keyword checked here selects the no-network picture. A null
            // property or a null hint falls through to the generic error picture.
            if (property != null && property.hintText?.contains("网络") == true) {
                setImageResource(R.drawable.common_no_net_with_pioneer)
            } else {
                setImageResource(R.drawable.pioneer_page_common_error)
            }
            // Entries are matched as substrings of the class name of the image view's context.
            // Only a host whose class name contains an entry gets the 180 top margin, applied once
            // per matching entry.
            val list = listOf("CinemaMainActivity")
            for (item in list) {
                if (context.javaClass.name.contains(item)) {
                    PioneerUtil.setTopMargin(context, imageView2, 180)
                }
            }
        }

        hintView2?.apply {
            PioneerUtil.styleBoldText(context, this)
        }

        subHintView2?.apply {
            PioneerUtil.styleCaption(context, this)
        }

        buttonView?.apply {
            PioneerUtil.styleTitle(context, this)
        }
    }

    companion object {
        // Dispatch hook filled in by the Surgeon instrumentation
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
