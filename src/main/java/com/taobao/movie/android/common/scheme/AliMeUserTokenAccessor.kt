/*
 * Requests a user token from the mtop.film.user.appToken.get API. fetchToken wraps a fresh
 * AliMeUserTokenRequest in DoloresRequestBuilder, attaches the caller's context and runs it
 * asynchronously, returning an AsyncResult typed to AliMeUserTokenResult.
 */
package com.taobao.movie.android.common.scheme

import android.content.Context
import com.alibaba.pictures.dolores.business.AsyncResult
import com.alibaba.pictures.request.BaseRequest
import java.io.Serializable
import unnamed.DoloresRequestBuilder

object AliMeUserTokenAccessor {

    fun fetchToken(context: Context): AsyncResult<AliMeUserTokenResult> =
        DoloresRequestBuilder.create(AliMeUserTokenRequest())
            .withContext(context)
            .executeAsync()

    class AliMeUserTokenRequest : BaseRequest<AliMeUserTokenResult>() {
        init {
            API_NAME = "mtop.film.user.appToken.get"
            VERSION = "1.0"
            NEED_ECODE = true
            NEED_SESSION = true
        }
    }

    class AliMeUserTokenResult : Serializable {
        /**
         * Nullable, so a reply without a token leaves this null.
         */
        var token: String? = null
    }
}
