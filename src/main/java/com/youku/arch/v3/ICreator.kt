package com.youku.arch.v3

import com.youku.arch.v3.core.Config

/**
 * Makes a page node (module, component or item) for the node types it is registered for.
 */
interface ICreator<T, DATA> {

    /**
     * The node made from the config, or null when none is made for it.
     */
    fun create(config: Config<DATA>): T?
}
