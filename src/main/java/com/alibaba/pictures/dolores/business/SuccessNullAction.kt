/*
 * Callback that receives a non-null ApiResult of the business response type.
 */
package com.alibaba.pictures.dolores.business

import unnamed.ApiResult

interface SuccessNullAction<BizResponse> {
    fun onSuccess(bizResponse: ApiResult<BizResponse>)
}
