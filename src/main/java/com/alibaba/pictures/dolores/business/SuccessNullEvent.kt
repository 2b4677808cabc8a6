/*
 * Event carrying a whole DoloresResponse rather than a bare business value, unlike SuccessEvent.
 */
package com.alibaba.pictures.dolores.business

import com.alibaba.pictures.dolores.response.DoloresResponse

class SuccessNullEvent<BizResponse>(event: DoloresResponse<BizResponse>) :
    CallBackEvent<DoloresResponse<BizResponse>?, BizResponse?>(event)
