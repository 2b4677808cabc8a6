/*
 * Captures the arguments of one callAbility invocation and performs that call when run.
 */
package com.alibaba.ability.hub

import com.alibaba.ability.callback.IOnCallbackListener
import com.alibaba.ability.env.IAbilityContext

/**
 * 用于异步调用的Runnable
 */
private class AsyncCallRunnable(
    private val adapter: AbilityHubAdapter,
    private val name: String,
    private val api: String,
    private val context: IAbilityContext,
    private val params: Map<String, Any>,
    private val callback: IOnCallbackListener
) : Runnable {
    override fun run() {
        // The returned ParamsHolder is dropped, so results arrive only through callback.
        adapter.callAbility(name, api, context, params, callback)
    }
}
