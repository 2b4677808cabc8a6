package com.taobao.movie.android.net.flow

import com.taobao.movie.android.net.mtop.RequestAdapter
import com.taobao.movie.android.net.mtop.request.AutomaticResource
import kotlinx.coroutines.an
import kotlinx.coroutines.flow.f

class FlowRequestAdapter<T> : RequestAdapter<T> {
    /**
     * Neither lifecycle nor objects is read, so every call builds its result the same way.
     */
    override fun adapt(lifecycle: AutomaticResource?, vararg objects: Any?): Any {
        // Empty flow that completes without emitting, run on the dispatcher from an.c()
        val flow = f.a<T> { }
        return f.a(flow, an.c())
    }
}
