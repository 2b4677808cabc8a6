package com.alibaba.ability.builder

import com.alibaba.ability.IAbility

/**
 * AbilityBuilder的接口
 *
 */
interface IAbilityBuilder {

    /**
     * Ability的生命周期，取值见下
     * 1. Application级别
     * 2. Bundle级别
     * 3. Page级别
     * 4. Call级别
     *
     */
    val lifeCycle: Int

    /**
     * 返回这个Ability可用的API列表
     *
     */
    val apiList: Set<String>

    /**
     * 判断某个API是否可用
     *
     */
    fun canIUse(api: String): Boolean

    /**
     * 创建一个IAbility对象
     *
     */
    fun build(): IAbility?

}
