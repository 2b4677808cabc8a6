/*
 * Singleton factory callback that returns a new RecyclerView.RecycledViewPool on every call,
 * unless the ISurgeon hook for id "1" supplies the pool.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.Transient

object CommunityNewHomeSixPicRecycledViewPool : () -> RecyclerView.RecycledViewPool {
    override fun invoke(): RecyclerView.RecycledViewPool {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this)) as RecyclerView.RecycledViewPool
        }
        // Each call yields a separate pool, so lists share one only if the caller passes the same
        // result to each.
        return RecyclerView.RecycledViewPool()
    }

    @JvmStatic
    @Transient
    private var surgeonFlag: ISurgeon? = null
}
