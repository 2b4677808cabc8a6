/*
 * Defines the grid component's presenter, model and view roles; only the view declares methods,
 * for recycler setup and adapter binding.
 */
package com.velnotor.onearch.adapter.component.grid

import androidx.recyclerview.widget.RecyclerView

import com.youku.arch.v3.adapter.VBaseAdapter

interface GenericGridContract {
    interface Presenter {}
    interface Model {}
    interface View {
        /**
         * Both parameters are nullable, so implementations must handle a missing pool or params.
         */
        fun initRecyclerSettings(recycledViewPool: RecyclerView.RecycledViewPool?, params: Map<String, Any>?)
        fun setAdapter(innerAdapter: VBaseAdapter<*, *>?)
    }
}
