/*
 * Event carrying the raw response as an untyped value, tagged with the business response type.
 */
package com.alibaba.pictures.dolores.business

class ReceiveOriResponseEvent<BizResponse>(event: Any?) :
    CallBackEvent<Any?, BizResponse?>(event)
