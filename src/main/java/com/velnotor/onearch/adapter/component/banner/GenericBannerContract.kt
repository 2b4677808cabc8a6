/*
 * Declares the banner's view, model and presenter roles: the view exposes its RecyclerView and
 * takes an inner adapter, and the model supplies string extras.
 */
package com.velnotor.onearch.adapter.component.banner

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.youku.arch.v3.adapter.VBaseAdapter

interface GenericBannerContract {

    interface View {
        fun getRecyclerView(): RecyclerView
        fun setAdapter(innerAdapter: VBaseAdapter<*, *>?, activity: Activity?)
        fun resetViewHolder()
    }

    interface Model {
        val extraExtend: Map<String, String>
    }

    interface Presenter
}
