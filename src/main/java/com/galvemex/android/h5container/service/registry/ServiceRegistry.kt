/*
 * Keeps one service instance per class key in a map owned by a lazily created singleton;
 * ServiceProvider reads from it, while register and unregister write to it.
 */
package com.galvemex.android.h5container.service.registry

import kotlin.jvm.JvmStatic

/**
 * 服务注册表，按类型存储服务实例
 * 单例模式，单例的创建是线程安全的
 */
class ServiceRegistry private constructor() : IServiceRegistry {

    companion object {
        private val INSTANCE: ServiceRegistry by lazy {
            ServiceRegistry()
        }

        @JvmStatic
        fun getInstance(): ServiceRegistry = INSTANCE
    }

    private val services = mutableMapOf<Class<out IService>, IService>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : IService> getService(cls: Class<T>): T? {
        // Keys match by exact class, so a class that was never registered, or has been
        // unregistered, returns null.
        return services[cls] as? T
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : IService> registerService(cls: Class<T>, service: T) {
        // Registering the same class again replaces the earlier instance.
        services[cls] = service as IService
    }

    override fun <T : IService> unregisterService(cls: Class<T>) {
        services.remove(cls)
    }
}
