package com.alibaba.pictures.dolores.business

import unnamed.ApiResult

interface FailAction<BizResponse> {
    /**
     * The failure result may be null, so implementations must handle its absence.
     */
    fun onFail(failResponse: ApiResult<BizResponse>?)
}
