package com.alibaba.pictures.dolores.business

/**
 * As a Kotlin object, its initializer runs once, on first access.
 */
object DoloresKernelManager {
    init {
        LinkedHashMap<Any?, Any?>(10)
    }
}
