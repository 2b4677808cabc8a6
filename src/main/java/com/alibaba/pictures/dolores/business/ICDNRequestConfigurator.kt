/*
 * Hooks an implementation supplies to switch CDN use on, to inspect a possibly null mtop request
 * during CDN setup, and to choose the final CDN URL.
 */
package com.alibaba.pictures.dolores.business

import mtopsdk.mtop.domain.MtopRequest

interface ICDNRequestConfigurator {

    /**
     * 配置是否启用CDN
     */
    val isEnable: Boolean

    fun afterMtopRequestEnableCDN(mtopRequest: MtopRequest?): Boolean

    fun beforeMtopRequestD2CDN(mtopRequest: MtopRequest?): Boolean

    /**
     * 确认最终的cdn的请求地址
     */
    fun confirmCDNUrl(mtopRequest: MtopRequest?): String?

}
