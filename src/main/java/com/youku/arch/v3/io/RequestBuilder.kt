package com.youku.arch.v3.io

/**
 * Builds the request of a page, a module or a component from its config map.
 */
interface RequestBuilder {

    fun build(config: Map<String, Any>): IRequest
}
