/*
 * Supplies the empty-state view for the pioneer cinema screen. The state manager gets the layout
 * from getLayoutId and hands the inflated view to onViewCreated, which keeps the picture view. It
 * then calls setViewProperty to fill the view. Each override first asks the Surgeon hook whether
 * its key is handled; if so, it forwards the call and skips its own body.
 */
package com.taobao.movie.android.app.ui.cinema.state

import android.view.View
import android.widget.ImageView
import com.alibaba.pictures.cornerstone.util.ResHelper
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.trade.R
import com.taobao.movie.statemanager.state.EmptyState
import com.taobao.movie.statemanager.state.SimpleProperty

class PioneerCinemaEmptyState : EmptyState() {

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
        // The view must not be null here. The picture view is cached so that setViewProperty can
        // reach it later.
        pioneerImage = view!!.findViewById(R.id.statemanager_img_pioneer)
    }

    /**
     * Stays null until onViewCreated runs, so a setViewProperty call made earlier leaves the
     * picture untouched through the safe calls.
     */
    private var pioneerImage: ImageView? = null

    override fun setViewProperty(property: SimpleProperty?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, property))
            return
        }
        super.setViewProperty(property)
        if ("切换城市" == property?.buttonText || ResHelper.getString(R.string.clear_filter) == property?.buttonText) {
            pioneerImage?.setImageResource(R.drawable.cinema_no_data_with_city)
        } else {
            pioneerImage?.setImageResource(R.drawable.cinema_no_data_with_city)
        }
    }

    /**
     * Being in the companion, the hook is shared by every instance of this class.
     */
    companion object {
        // Dispatch hook filled in by the Surgeon instrumentation
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
