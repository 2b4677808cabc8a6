/*
 * Callback event carrying the DoloresResponse of a failed request, typed by its business response.
 */
package com.alibaba.pictures.dolores.business

import com.alibaba.pictures.dolores.response.DoloresResponse

class FailEvent<BizResponse>(event: DoloresResponse<BizResponse>) :
    CallBackEvent<DoloresResponse<BizResponse>?, BizResponse?>(event)
