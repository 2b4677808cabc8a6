/*
 * Requests a user token from the mtop.damai.mxm.user.token.get API. fetchTokenWithTypes builds an
 * AliMeUserTokenRequestV2, lets the caller override its two type fields, and sends it
 * asynchronously through DoloresRequestBuilder with the caller's context. The reply is typed to
 * AliMeUserTokenResultV2, which carries a single nullable String.
 */
package com.taobao.movie.android.common.scheme

import android.content.Context
import com.alibaba.pictures.dolores.business.AsyncResult
import com.alibaba.pictures.request.BaseRequest
import java.io.Serializable
import unnamed.DoloresRequestBuilder

object AliMeUserTokenAccessorV2 {

    fun fetchTokenWithTypes(
        context: Context,
        loginStateType: String?,
        xiaoMiType: String?
    ): AsyncResult<AliMeUserTokenResultV2> =
        DoloresRequestBuilder.create(
            AliMeUserTokenRequestV2().apply {
                // A null for either type argument leaves that field at its "2" default,
                // and the request is sent with that value.
                this.loginStateType = loginStateType ?: this.loginStateType
                this.xiaoMiType = xiaoMiType ?: this.xiaoMiType
            }
        )
            .withContext(context)
            .executeAsync()

    class AliMeUserTokenRequestV2 : BaseRequest<AliMeUserTokenResultV2>() {
        // Both fields are plain mutable Strings, so they can be set on an instance before the
        // request is built.
        var loginStateType: String = "2"
        var xiaoMiType: String = "2"

        init {
            API_NAME = "mtop.damai.mxm.user.token.get"
            VERSION = "1.0"
            NEED_ECODE = true
            NEED_SESSION = true
        }

        // Returns the fixed label "standard" for every instance.
        override fun markRequestLabel(): String {
            return "standard"
        }
    }

    class AliMeUserTokenResultV2 : Serializable {
        var result: String? = null
    }
}
