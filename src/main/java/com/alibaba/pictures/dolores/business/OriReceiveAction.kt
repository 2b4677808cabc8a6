/*
 * Receives the raw response as an untyped value and answers with a Boolean.
 */
package com.alibaba.pictures.dolores.business

interface OriReceiveAction {
    /**
     * 原始数据回调
     */
    fun onReceiveOriRes(mtopResponse: Any?): Boolean
}
