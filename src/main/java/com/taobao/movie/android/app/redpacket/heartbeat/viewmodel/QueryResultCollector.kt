/*
 * Forwards each non-null TinyRedPacketMo emission to onSuccess and drops null emissions, so
 * onSuccess never receives null although its type allows it.
 */
package com.taobao.movie.android.app.redpacket.heartbeat.viewmodel

import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 接口结果 FlowCollector
 */
class QueryResultCollector(val onSuccess: (TinyRedPacketMo?) -> Unit) : FlowCollector<TinyRedPacketMo?> {

    override suspend fun emit(value: TinyRedPacketMo?) {
        value?.let { mItem ->
            onSuccess(mItem)
        }
    }
}
