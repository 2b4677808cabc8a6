/*
 * A lazily created singleton that answers getService by forwarding to the ServiceRegistry
 * singleton, so lookups see whatever has been registered there.
 */
package com.galvemex.android.h5container.service.registry

import kotlin.jvm.JvmStatic

/**
 * 轻量级服务定位器，从 ServiceRegistry 中获取服务
 * 单例模式，单例的创建是线程安全的
 */
class ServiceProvider private constructor() : IServiceProvider {

    companion object {
        private val INSTANCE: ServiceProvider by lazy {
            ServiceProvider()
        }

        @JvmStatic
        fun getInstance(): ServiceProvider = INSTANCE
    }

    override fun <T : IService> getService(cls: Class<T>): T? {
        return ServiceRegistry.getInstance().getService(cls)
    }
}
