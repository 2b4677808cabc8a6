/*
 * Mutable holder for one request outcome: a nullable success flag, a typed ApiResult, the api name
 * and a free tag. Its clone is Object's shallow copy.
 */
package com.alibaba.pictures.dolores.business

import unnamed.ApiResult

open class Result<BizResponse> : Cloneable {
    var isSuccess: Boolean? = null
    var response: ApiResult<BizResponse>? = null
    var api: String? = null
    var tag: Any? = null

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
