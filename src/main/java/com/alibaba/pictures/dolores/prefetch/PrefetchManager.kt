package com.alibaba.pictures.dolores.prefetch

import android.os.Bundle
import com.alibaba.pictures.dolores.Dolores
import com.alibaba.pictures.dolores.prefetch.page.PrefetchPageMo
import com.alibaba.pictures.dolores.prefetch.page.PrefetchPageParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the request builders of each page key. When a page is about to open, prefetch sends its
 * requests ahead: an action runs its own requestAction, any other builder's request is preloaded.
 */
class PrefetchManager private constructor() {

    private val builders = ConcurrentHashMap<String, CopyOnWriteArrayList<PrefetchRequestBuilder<*>>>()

    var pageParser: PrefetchPageParser? = null
        private set

    fun registerPageParser(parser: PrefetchPageParser?) {
        pageParser = parser
    }

    fun setUriParser(parser: PrefetchPageParser?) {
        registerPageParser(parser)
    }

    /** A key may have several builders; each one runs on prefetch. */
    fun registerRequestBuilder(pageKey: String, builder: PrefetchRequestBuilder<*>) {
        builders.getOrPut(pageKey) { CopyOnWriteArrayList() }.add(builder)
    }

    fun register(pageKey: String, builder: PrefetchRequestBuilder<*>) {
        registerRequestBuilder(pageKey, builder)
    }

    fun prefetch(pageKey: String?, bundle: Bundle?) {
        if (pageKey == null) {
            return
        }
        val list = builders[pageKey] ?: return
        val page = PrefetchPageMo(pageKey)
        for (builder in list) {
            try {
                val action = (builder as? PrefetchRequestAction)?.requestAction
                if (action != null) {
                    action(bundle, page)
                } else {
                    builder.build(bundle)?.let { Dolores.create(it).preload(page.expireTime) }
                }
            } catch (e: Exception) {
                // A page that fails to prefetch loads by itself when it opens.
            }
        }
    }

    companion object {
        private val INSTANCE by lazy { PrefetchManager() }

        @JvmStatic
        fun getInstance(): PrefetchManager = INSTANCE
    }
}
