/*
 * Extension shortcut that builds a Dolores from this request through Dolores.ofRequest.
 */
package com.alibaba.pictures.dolores.utils

import com.alibaba.pictures.dolores.Dolores
import com.alibaba.pictures.dolores.request.DoloresRequest

fun <BizResponse : Any> DoloresRequest<BizResponse>.dolores(): Dolores<BizResponse> {
    return Dolores.ofRequest(this)
}
