package com.alibaba.ability

import com.alibaba.ability.callback.AbilityCallback
import com.alibaba.ability.env.IAbilityContext
import unnamed.ParamsHolder

/**
 * Ability Center接口
 * 任何Ability必须实现这个接口才有执行能力
 */
interface IAbility {

    /**
     * 执行Ability
     * @param api      API名称
     * @param context  执行上下文
     * @param params   参数列表
     * @param callback 结果回调
     * @return 结果Holder，可能为NULL
     */

    fun execute(api: String,
                context: IAbilityContext, params: Map<String, Any?>,
                callback: AbilityCallback): ParamsHolder?

}
