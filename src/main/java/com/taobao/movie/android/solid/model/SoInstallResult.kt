/*
 * Holds a so group install outcome as an error code, a message and a success flag.
 */
package com.taobao.movie.android.solid.model

data class SoInstallResult(var errCode: String?, var errMsg: String?,
                           @get:JvmName("isSoInstallSuccess") var soInstallSuccess: Boolean) {
    companion object {

        /**
         * Not-found results carry code "101" with the flag false, while success results leave code
         * and message null.
         */
        fun createNotFoundResult(): SoInstallResult {
            return SoInstallResult(
                errCode = "101",
                errMsg = "没有找到对应的so group",
                soInstallSuccess = false
            )
        }

        fun createSuccessResult(): SoInstallResult {
            return SoInstallResult(
                errCode = null,
                errMsg = null,
                soInstallSuccess = true
            )
        }
    }
}
