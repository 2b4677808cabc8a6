package com.alibaba.pictures.dolores.prefetch.page

/** One page that may be prefetched: its key and how long (ms) a prefetched answer stays usable. */
class PrefetchPageMo(var pageName: String? = null, var expireTime: Long = DEFAULT_EXPIRE_TIME) {
    companion object {
        const val DEFAULT_EXPIRE_TIME = 5000L
    }
}
