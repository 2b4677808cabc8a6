/*
 * Merges several child BaseListAdapters under one adapter and lets the first child that recognizes
 * a view type create its holder. Children are added through chained addAdapter calls.
 */
package com.taobao.movie.android.arch.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

open class MergeAdapter(diffCallback: DiffUtil.ItemCallback<RecyclerItem>) : BaseListAdapter(diffCallback) {
    private val adapters: MutableList<BaseListAdapter> = mutableListOf()

    fun addAdapter(adapter: BaseListAdapter): MergeAdapter {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            val self = surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, adapter)) as MergeAdapter
            return self
        }
        // No duplicate check: the order of addition sets priority, and an adapter added twice is
        // asked twice.
        adapters.add(adapter)
        return this
    }

    override fun onCreateHolder(view: View, parent: ViewGroup, viewType: Int): BaseViewHolder? {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            val merge = surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, view, parent, viewType)) as BaseViewHolder?
            return merge
        }
            // Children are asked in insertion order and the first non-null holder wins; the return
            // inside the inline forEach exits onCreateHolder directly. With no children, or when
            // none claims the viewType, the result is null.
            adapters.forEach {
                it.onCreateHolder(view, parent, viewType)?.let {
                    return it
                }
            }
            return null
    }

    companion object {
        // Hot-patch hook: when a patch supports a method id, the call is handed to it instead.
        private var surgeonFlag: ISurgeon? = null
    }
}
