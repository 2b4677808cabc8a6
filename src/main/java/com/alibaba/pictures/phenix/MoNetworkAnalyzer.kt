/*
 * Adapts the stat NetworkAnalyzer interface to mtop: it returns fixed key strings, each prefixed
 * "mtop_extra_", and sorts throwables by their mtop exception class. The methods hold no state and
 * don't depend on each other, so they can be called in any order.
 */
package com.alibaba.pictures.phenix

import com.taobao.phenix.compat.mtop.MtopCertificateException
import com.taobao.phenix.compat.mtop.MtopConnectTimeoutException
import com.taobao.phenix.compat.mtop.MtopIndifferentException
import com.taobao.phenix.compat.mtop.MtopInvalidHostException
import com.taobao.phenix.compat.mtop.MtopInvalidUrlException
import com.taobao.phenix.compat.mtop.MtopReadTimeoutException
import com.taobao.phenix.compat.stat.NetworkAnalyzer

class MoNetworkAnalyzer : NetworkAnalyzer {

    override fun keyOfHitCdnCache(): String {
        return "mtop_extra_hit_cdn_cache"
    }

    override fun keyOfConnectType(): String {
        return "mtop_extra_connect_type"
    }

    override fun keyOfCdnIpPort(): String {
        return "mtop_extra_ip_port"
    }

    override fun keyOfFirstData(): String {
        return "mtop_extra_first_data"
    }

    override fun keyOfSendBefore(): String {
        return "mtop_extra_send_before"
    }

    override fun keyOfServerRt(): String {
        return "mtop_extra_server_rt"
    }

    override fun keyOfResponseCode(): String {
        return "mtop_extra_response_code"
    }

    /**
     * True only for an MtopIndifferentException whose extra code is exactly -200. Any other code,
     * any other type, or null gives false.
     */
    override fun isNoNetworkException(exception: Throwable?): Boolean = if (exception is MtopIndifferentException) {
        exception.getExtraCode() == -200
    } else {
        false
    }

    /**
     * Each type check below is a plain Kotlin "is" test, so a null exception gives false and
     * subclasses also match.
     */
    override fun isInvalidHostException(exception: Throwable?): Boolean {
        return exception is MtopInvalidHostException
    }

    override fun isCertificateException(exception: Throwable?): Boolean {
        return exception is MtopCertificateException
    }

    override fun isReadTimeoutException(exception: Throwable?): Boolean {
        return exception is MtopReadTimeoutException
    }

    override fun isConnectTimeoutException(exception: Throwable?): Boolean {
        return exception is MtopConnectTimeoutException
    }

    override fun isInvalidUrlException(exception: Throwable?): Boolean {
        return exception is MtopInvalidUrlException
    }

    /**
     * Also true for any throwable that isNoNetworkException accepts, so both checks can hold for
     * the same exception.
     */
    override fun isIndifferentException(exception: Throwable?): Boolean {
        return exception is MtopIndifferentException
    }

}
