/*
 * Runs ability calls for one IAbilityEnv. callAbility fills in the context's env, binds this
 * adapter and defaults callType to "sync". It then hands the call to middlewareHub for the env's
 * namespace, with invoker as the final step. The invoker builds the IAbility that abilityHub's
 * builder supplies and executes it, except for ability "ability" with api "available", which
 * checkAvailable answers. After finalize sets destroyed, lookups return nothing and invocations
 * return an error.
 */
package com.alibaba.ability.hub

import com.alibaba.ability.IAbility
import com.alibaba.ability.MegaUtils
import com.alibaba.ability.builder.IAbilityBuilder
import com.alibaba.ability.callback.AbilityCallback
import com.alibaba.ability.callback.IOnCallbackListener
import com.alibaba.ability.env.IAbilityContext
import com.alibaba.ability.env.IAbilityEnv
import com.alibaba.ability.middleware.IAbilityInvoker
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import unnamed.AbilityInitializer
import unnamed.ApiError
import unnamed.BaseAbility
import unnamed.MapResult
import unnamed.ParamsHolder

/**
 * 每个AbilityEnv只有一个AbilityAdapter，负责发布Ability的具体实现
 */
class AbilityHubAdapter(private val env: IAbilityEnv) {

    /**
     * getAbility reads this cache before building, and finalize iterates it to destroy BaseAbility
     * entries.
     */
    private val abilities = linkedMapOf<String, IAbility>()

    private var destroyed = AtomicBoolean(false)

    init {
        AbilityInitializer.ensureInit()
    }

    private fun getAbility(name: String): IAbility? {
        // After destruction every name counts as absent; the read lock is the companion lock that
        // all adapters share.
        if (destroyed.get()) return null
        rwLock.read {
            // On a cache miss, a fresh instance is built and is not stored.
            return abilities[name] ?: resolveBuilder(name).build()
        }
    }

    fun callAbility(name: String, api: String, context: IAbilityContext, params: Map<String, Any>?, callback: IOnCallbackListener): ParamsHolder {
        if (context.env == null) {
            context.env = env
        }
        context.abilityEnv.adapter = this
        val mode = context.getUserData<String>("callType")
        // An explicit callType from the caller is kept; only a null or empty value is replaced.
        if (mode == null || mode.isEmpty()) {
            context.withUserData("callType", "sync")
        }
        // 经过当前namespace的中间件后，最终交由invoker执行
        return middlewareHub.invoke(env.namespace, name, api, context, params, callback, invoker)
    }

    /**
     * 该对象销毁时进行下列操作
     *
     * 1. 将所有Ability的状态设置成销毁。当发现是销毁状态时候，调用后续Ability的时候就直接返回AbilityHubDestroyed错误
     */
    protected fun finalize() {
        // compareAndSet makes sure the destroy pass is queued at most once.
        if (destroyed.compareAndSet(false, true)) {
            MegaUtils.runOnMain(object : Runnable {
                override fun run() {
                    for (ability in abilities.values) {
                        if (ability is BaseAbility) {
                            ability.onDestroy()
                        }
                    }
                }
            }, -1L)
        }
    }

    private val invoker: IAbilityInvoker = object : IAbilityInvoker {
        override fun invoke(
            ability: String, api: String, context: IAbilityContext,
            params: Map<String, Any?>, callback: IOnCallbackListener
        ): ParamsHolder? {
            // This is checked before resolving, so a destroyed adapter answers with an ApiError
            // (code 198) that names the ability and api.
            if (destroyed.get()) {
                return ApiError(198, "ability=$ability, api=$api")
            }
            if (ability != "ability" || api != "available") {
                val builder = resolveBuilder(ability)
                // A builder that cannot build yields a null result, not an error.
                val instance = builder.build() ?: return null
                return instance.execute(api, context, params, AbilityCallback(callback))
            }
            // getParam defaults to "", so !! cannot throw. For example, params with ability="x"
            // and no api only check whether x builds.
            val abilityName = MegaUtils.getParam(params, "ability", "")!!
            val apiName = MegaUtils.getParam(params, "api", "")!!
            return checkAvailable(abilityName, apiName)
        }
    }

    private fun resolveBuilder(name: String): IAbilityBuilder {
        return abilityHub.findBuilder(name, env.namespace, env.businessID)
    }

    /**
     * 检测某个Ability是否可用
     *
     * @param name 检测的Ability名称
     * @param api  检测的API名称，为空时只检测Ability本身
     * @return 可用时为"YES"，否则为"NO"
     */
    fun checkAvailable(name: String, api: String): MapResult {
        // With an empty api, the result is true when getAbility returns an instance; otherwise the
        // builder is asked whether it supports api.
        val available = if (api.isEmpty()) {
            getAbility(name) != null
        } else {
            resolveBuilder(name).canIUse(api)
        }
        return MapResult(type = if (available) "YES" else "NO")
    }

    companion object {
        private val hubs = HashMap<String, Map<String, IAbility>>()

        private val rwLock = ReentrantReadWriteLock()
    }

}
