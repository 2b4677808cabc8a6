package com.alibaba.pictures.dolores.prefetch

import android.os.Bundle
import com.alibaba.pictures.dolores.request.DoloresRequest

/** Builds the request a page will send, from the extras it is opened with; null sends none. */
interface PrefetchRequestBuilder<T> {
    fun build(bundle: Bundle?): DoloresRequest<T>?
}
