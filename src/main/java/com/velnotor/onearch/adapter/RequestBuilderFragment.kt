package com.velnotor.onearch.adapter

import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.page.GenericFragment

/**
 * The page fragment's request hook, in Kotlin so that both the Kotlin pages (a Map<String, Any>?
 * parameter) and the Java pages (Map<String, ?>) override the same method; BaseFragment builds
 * on it.
 */
abstract class RequestBuilderFragment : GenericFragment() {

    /**
     * The request of the page from the given params (the page's arguments); null for a page that
     * loads nothing.
     */
    protected open fun createRequestBuilder(params: Map<String, Any>?): RequestBuilder? = null
}
