/*
 * Builds the life-page CMS request by putting a platform value into the caller's args map and
 * passing everything to GenericCMSRequest with a fixed API name.
 */
package com.taobao.movie.android.onearch

import android.content.Context
import com.alibaba.pictures.bricks.onearch.GenericCMSRequest
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.youku.arch.v3.data.Request

object MovieCMSRequest {
    @Transient
    private var `$surgeonFlag` : ISurgeon? = null

    fun fetchLifeRequest(
        context: Context?,
        localId: Long,
        args: MutableMap<String, Any>,
        requestParams: MutableMap<String, String>,
        emptyBlocksIndex: String?,
        contentKeySuffix: String?,
    ): Request {
        val surgeon =`$surgeonFlag`
        if(InstrumentAPI.support(surgeon, "1")) {
            return surgeon?.`surgeon$dispatch`("1", arrayOf(this, context, localId, args, requestParams, emptyBlocksIndex, contentKeySuffix)) as Request
        }
        // This writes into the caller's own map, so any existing "platform" entry is replaced and
        // the caller sees the change.
        args["platform"] = "4"
        return GenericCMSRequest.createRequest(context, "mtop.film.life.aristotle.get", localId, args, requestParams, emptyBlocksIndex, contentKeySuffix)
    }

}
