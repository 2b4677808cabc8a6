/*
 * Gives BaseBannerView its RecyclerView from the given layout and keeps a page indicator tied to
 * that list.
 */
package com.velnotor.onearch.adapter.component.banner.generic

import androidx.recyclerview.widget.RecyclerView
import com.velnotor.onearch.adapter.R
import com.velnotor.onearch.adapter.component.banner.base.BaseBannerView
import com.velnotor.onearch.adapter.widget.indicator.PagerIndicator2
import com.youku.arch.v3.adapter.VBaseAdapter

class GenericBannerView(view: android.view.View) : BaseBannerView(view), GenericBannerContract.View {

    /**
     * Both views are looked up once, at construction.
     */
    override val recyclerView: RecyclerView = view.findViewById(R.id.banner_container)

    private val indicator: PagerIndicator2 = view.findViewById(R.id.indicator)

    override fun setAdapter(innerAdapter: VBaseAdapter<*, *>?) {
        super.setAdapter(innerAdapter)
        recyclerView.apply {
            // Attached after the base setAdapter, on every call, together with the inherited
            // pagerSnapHelper.
            indicator.attachToRecyclerView(this, pagerSnapHelper)
        }
    }
}
