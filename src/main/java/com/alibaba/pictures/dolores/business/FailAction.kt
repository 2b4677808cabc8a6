/*
 * Callback that receives a failed request's response, which may be null.
 */
package com.alibaba.pictures.dolores.business

import com.alibaba.pictures.dolores.response.DoloresResponse

interface FailAction<BizResponse> {
    fun onFail(failResponse: DoloresResponse<BizResponse>?)
}
