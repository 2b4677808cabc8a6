/*
 * Repairs view holders that come from the pre-inflater. Each BaseViewHolder is given the
 * RecyclerView's context and the fragment's current page context, which replace whatever it held
 * when it was inflated ahead of time.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.preInflater.PageItemPreInflater
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.BaseViewHolder

internal class RecommendViewHolderContextFixer(
    private val recyclerView: RecyclerView, private val fragment: HomeRecommendFragment
) : PageItemPreInflater.OnViewHolderContextFixer {
	companion object {
		@Transient
		private var surgeonFlag: ISurgeon? = null
	}
	override fun onViewHolderFix(holder: RecyclerView.ViewHolder?) {
		if (InstrumentAPI.support(surgeonFlag, "1")) {
			surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, holder))
			return
		}
		(holder as? BaseViewHolder<*>)?.also {
            it.context = recyclerView.context
            it.pageContext = fragment.getPageContext()
        }
    }

}
