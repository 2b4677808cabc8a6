package com.galvemex.android.h5container.service.registry

/**
 * Service 基础接口，所有自定义 Service 必须实现
 */
interface IService {
    /**
     * Defaults to the runtime class's fully qualified JVM name.
     */
    fun serviceName(): String = this::class.java.name
}
