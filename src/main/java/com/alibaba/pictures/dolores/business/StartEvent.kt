package com.alibaba.pictures.dolores.business

import com.alibaba.pictures.dolores.request.DoloresRequest

/**
 * 发起请求事件
 */
class StartEvent<BizResponse>(event: DoloresRequest<BizResponse>?) :
    CallBackEvent<DoloresRequest<BizResponse>?, BizResponse?>(event)
