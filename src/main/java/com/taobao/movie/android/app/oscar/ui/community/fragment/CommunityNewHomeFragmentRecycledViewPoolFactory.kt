/*
 * Supplies a RecyclerView.RecycledViewPool on demand. Each call not forwarded to surgeonFlag
 * builds a new pool, so callers never share one.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object CommunityNewHomeFragmentRecycledViewPoolFactory : () -> RecyclerView.RecycledViewPool {
    @Transient
    private var surgeonFlag: ISurgeon? = null


    override fun invoke(): RecyclerView.RecycledViewPool {
        return if (InstrumentAPI.support(surgeonFlag, "1")) {
            // The forwarded result is cast to a non-null pool, so a null or other value throws.
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as RecyclerView.RecycledViewPool
        }else {
            RecyclerView.RecycledViewPool()
        }
    }
}
