/*
 * Home header view that adds an optional subtitle TextView to the generic header view. The
 * subtitle is revealed and filled only when a non-null string is passed in.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.commonhead

import android.view.View
import android.widget.TextView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.component.header.GenericHeaderView
import com.taobao.movie.android.home.R

/**
 * @description
 * 首页通用Header View层，处理View展示逻辑。
 */
class HomeGenericHeaderView constructor(view: View) : GenericHeaderView(view) {

    companion object {
        @JvmStatic
        private var surgeonFlag: ISurgeon? = null
    }

    /**
     * This is null when the layout has no sub_title view, so every use goes through a safe call.
     */
    private val subTitle: TextView? = view.findViewById<TextView>(R.id.sub_title)

    fun renderHomeSubTitle(subTitle: String?){
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, subTitle))
            return
        }

        // A null subtitle leaves the TextView's visibility and text as they were, without hiding
        // it.
        if(subTitle != null){
            this.subTitle?.visibility = View.VISIBLE
            this.subTitle?.text = subTitle
        }
    }
}
