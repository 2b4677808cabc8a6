package com.taobao.movie.android.net.flow

import com.taobao.movie.android.net.mtop.RequestAdapter
import com.taobao.movie.android.net.mtop.request.AutomaticResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FlowRequestAdapter<T> : RequestAdapter<T> {
    /**
     * Neither lifecycle nor objects is read, so every call builds its result the same way.
     */
    override fun adapt(lifecycle: AutomaticResource?, vararg objects: Any?): Any {
        // Empty flow that completes without emitting, run on the unconfined dispatcher
        val flow = flow<T> { }
        return flow.flowOn(Dispatchers.Unconfined)
    }
}
