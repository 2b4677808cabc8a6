/*
 * Supplies a state-manager state that shows the progress loading layout and can push its progress
 * bar down by a top margin taken from the StateInfo it receives. onViewCreated caches the bar, and
 * setViewProperty moves it later. Each override runs the surgeonFlag dispatch instead of its local
 * body when InstrumentAPI reports that key as handled.
 */
package com.taobao.movie.android.commonui.widget

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.bricks.R
import com.taobao.movie.statemanager.state.BaseState

import unnamed.StateInfo

class ProgressLoadingState : BaseState<StateInfo>() {

    /**
     * Set only in onViewCreated; stays null if the view or the id lookup gives nothing, and the
     * margin update is then skipped.
     */
    private var progressBar: ProgressBar? = null

    override fun getLayoutId(): Int {
         val surgeon = surgeonFlag
         if(InstrumentAPI.support(surgeon,"2")){
         return surgeon!!.`surgeon$dispatch`("2",this) as Int
         }
        return R.layout.layout_progress_loading
    }

    override fun onViewCreated(view: View?) {
         val surgeon = surgeonFlag
         if(!InstrumentAPI.support(surgeon,"3")){
            progressBar = view?.findViewById(R.id.progress_loading)
            return
         }
         surgeon!!.`surgeon$dispatch`("3",this,view)
    }

    override fun setViewProperty(ec: StateInfo?) {
         val surgeon = surgeonFlag
         if(!InstrumentAPI.support(surgeon,"4")){
         super.setViewProperty(ec)
                 if (ec == null) return
                 // Only a positive p changes the margin, and it is truncated toward zero: p = 12.7
                 // gives topMargin 12. The cast requires the bar's parent to be a LinearLayout;
                 // any other layout params throw ClassCastException.
                 if (ec.p > 0f) {
                 progressBar?.apply {
                 val layoutParams = this.layoutParams
                 (layoutParams as LinearLayout.LayoutParams).topMargin = ec.p.toInt()
             }
             }
             return
         }
         surgeon!!.`surgeon$dispatch`("4",this,ec)
    }

    override fun getState(): String {
         val surgeon = surgeonFlag
         if(InstrumentAPI.support(surgeon,"1")){
         return surgeon!!.`surgeon$dispatch`("1",this) as String
         }
        return "NONE"
    }
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
     }

}
