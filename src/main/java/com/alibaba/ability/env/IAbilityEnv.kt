package com.alibaba.ability.env

import android.content.Context
import com.alibaba.ability.hub.AbilityHubAdapter
import java.lang.ref.WeakReference

/**
 * Ability Env接口，这个一个环境变量，可以包含当前的Context，甚至自定义的环境，API调用者和被调用的Ability都使用这个环境
 *
 */
interface IAbilityEnv {

    /**
     * BusinessID，是整个App，或者Bundle，或者Feature 的唯一标识，可以用于区分不同的业务，方便中间件做控制
     *
     * @return 业务标识
     */
    val businessID: String

    /**
     * Ability Namespace，这是对所有Ability的分类，用于标识是哪一个Ability容器，对于Ability容器分级化也起到的一定的隔离作用
     *
     * @return namespace标识
     */
    val namespace: String

    /**
     * 当前环境绑定的AbilityHubAdapter
     */
    var adapter: AbilityHubAdapter?

    /**
     * 环境Context的弱引用
     */
    var contextRef: WeakReference<Context>?

    /**
     * 用户自定义环境的引用
     */
    var userEnvRef: Any?

    /**
     * 获取环境的context
     *
     * @return 带上的Context
     */
    fun getContext(): Context?

    /**
     * 获取用户自定义环境
     *
     * @param <T> 环境类型
     * @return 用户自定义环境
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getUserEnv(): T?

    /**
     * 设置当前环境Context
     *
     * @param context 环境Context
     * @return AbilityEnv本身
     */
    fun withContext(context: Context?): IAbilityEnv

    /**
     * 设置自定义env
     *
     * @param env 自定义env
     * @return AbilityEnv本身
     */
    fun withUserEnv(env: Any?): IAbilityEnv

}
