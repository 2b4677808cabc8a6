/*
 * Mutable settings for one HTTP call, defaulting to POST, the secure protocol and a timeout of
 * 3000. extHeaders must be assigned before it is read, or reading it throws.
 */
package com.alibaba.pictures.dolores.business

import com.alibaba.pictures.dolores.utils.ReqMethodEnum
import com.alibaba.pictures.dolores.utils.ReqProtocolEnum
import com.alibaba.pictures.request.BaseHttpRequest

class HttpUrlBusiness {
    var request: BaseHttpRequest<*>? = null
    private var timeout: Long = 3000
    var method: ReqMethodEnum = ReqMethodEnum.POST
    var protocol: ReqProtocolEnum = ReqProtocolEnum.HTTP_SECURE
    lateinit var extHeaders: Map<String, String>

    companion object
}
