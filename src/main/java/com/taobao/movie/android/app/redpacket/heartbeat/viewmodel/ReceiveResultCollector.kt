/*
 * Forwards each non-null BatchLotteryDrawResult emission to onSuccess and drops null ones. This
 * lets onSuccess take a non-null parameter while the collected flow is nullable.
 */
package com.taobao.movie.android.app.redpacket.heartbeat.viewmodel

import com.taobao.movie.android.integration.profile.model.BatchLotteryDrawResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 接口结果 FlowCollector
 */
class ReceiveResultCollector(val onSuccess: (BatchLotteryDrawResult) -> Unit) : FlowCollector<BatchLotteryDrawResult?> {

    override suspend fun emit(value: BatchLotteryDrawResult?) {
        value?.let { mItem ->
            onSuccess(mItem)
        }
    }
}
