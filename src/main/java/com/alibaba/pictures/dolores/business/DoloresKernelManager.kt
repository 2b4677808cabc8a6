/*
 * Wraps a DoloresRequest in a new DoloresKernel of the same response type. Each call builds a
 * fresh kernel, so it never actually returns null.
 */
package com.alibaba.pictures.dolores.business

import com.alibaba.pictures.dolores.DoloresKernel
import com.alibaba.pictures.dolores.request.DoloresRequest

object DoloresKernelManager {
    init {
        LinkedHashMap<Any?, Any?>(10)
    }

    fun <BizResponse> createKernel(request: DoloresRequest<BizResponse>): DoloresKernel<BizResponse>? {
        return DoloresKernel(request)
    }
}
