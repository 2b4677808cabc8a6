package com.alibaba.pictures.cornerstone.proxy

/**
 * Holds the implementation that a proxy hands its calls to; the app sets it at start-up.
 */
open class BaseServiceProxy<T> {

    private var service: T? = null

    open fun setService(service: T) {
        this.service = service
    }

    open fun getService(): T {
        return service ?: throw IllegalStateException("${javaClass.simpleName}: no service set")
    }

    open fun hasService(): Boolean = service != null
}
