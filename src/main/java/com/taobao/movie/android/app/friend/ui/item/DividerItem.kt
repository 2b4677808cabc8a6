/*
 * Defines a divider row that carries a string and binds nothing. It reports personal_divider_view
 * as its layout and leaves the holder as inflated. Both methods first offer the call to
 * surgeonFlag and use its result when it supports the key.
 */
package com.taobao.movie.android.app.friend.ui.item

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.app.friend.ui.item.viewholder.DividerHolder
import com.taobao.movie.android.home.R

class DividerItem constructor(str: String) : RecyclerDataItem<DividerHolder, String>(str) {
    override fun getLayoutId(): Int {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf(this)) as Int
        }
        return R.layout.personal_divider_view
    }

    /**
     * Binding has no local body, so the holder's view stays exactly as the layout inflates it
     * unless key "1" is dispatched.
     */
    override fun onBindViewHolder(vh: DividerHolder?) {
        val holder = vh
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, holder))
        }
    }

    companion object {
        /**
         * Checked at the top of each method; while it is null or lacks a key, the local body runs.
         */
        private var surgeonFlag: ISurgeon? = null

    }
}
