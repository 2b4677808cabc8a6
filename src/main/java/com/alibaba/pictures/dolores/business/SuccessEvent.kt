/*
 * Event whose payload and business type are both the successful business response.
 */
package com.alibaba.pictures.dolores.business

class SuccessEvent<BizResponse>(event: BizResponse) :
    CallBackEvent<BizResponse, BizResponse>(event)
