/*
 * Stores a business id, a namespace, an optional extra object and a weakly held Context, and its
 * setters return this so calls can be chained.
 */
package com.alibaba.ability.env

import android.content.Context

import java.lang.ref.WeakReference

import kotlin.jvm.JvmOverloads

/**
 * 默认基础环境实现
 *
 * @param businessID 业务id
 * @param namespace 命名空间
 */
open class AbilityEnv @JvmOverloads constructor(
    override var businessID: String,
    override var namespace: String
) : IAbilityEnv {


    override var contextRef: WeakReference<Context>? = null

    private var extra: Any? = null

    fun withExtra(extra: Any?): AbilityEnv {
        this.extra = extra
        return this
    }

    /**
     * Returns null if no context was set or it has been collected.
     */
    override fun getContext(): Context? {
        return contextRef?.get()
    }

    /**
     * A null context is ignored and the earlier reference is kept.
     */
    override fun withContext(context: Context?): IAbilityEnv {
        if(context != null){
            this.contextRef = WeakReference(context)
        }
        return this
    }
}
