/*
 * The loop banner view takes settings and an adapter, and its presenter receives page changes. The
 * model is an empty marker.
 */
package com.velnotor.onearch.adapter.component.banner.loop

import com.youku.arch.v3.adapter.VBaseAdapter

interface LoopBannerContract {

    interface Model

    interface View {
        fun initBannerSetting(params: Map<String, Any>?)
        fun setAdapter(innerAdapter: VBaseAdapter<*, *>?);
    }

    interface Presenter {
        fun onPageChanged(position: Int)
    }

}
