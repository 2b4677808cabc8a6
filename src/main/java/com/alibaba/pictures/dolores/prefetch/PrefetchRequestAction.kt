/*
 * Lets a prefetch request be described by a callback as well as built through
 * PrefetchRequestBuilder. The default build does no work of its own. It passes the action and
 * bundle to Dispatch.buildRequest, whose result decides whether a request exists at all.
 */
package com.alibaba.pictures.dolores.prefetch

import android.os.Bundle
import com.alibaba.pictures.dolores.prefetch.page.PrefetchPageMo
import com.alibaba.pictures.dolores.request.DoloresRequest
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.Transient

interface PrefetchRequestAction : PrefetchRequestBuilder<Any> {

    /**
     * A nullable callback that receives the request bundle and the prefetch page.
     */
    var requestAction: (
        (
        requestBundle: Bundle?,
        page: PrefetchPageMo
    ) -> Unit
        )?

    override fun build(bundle: Bundle?): DoloresRequest<Any>? {
        // A null return here means no request is built for this prefetch.
        return Dispatch.buildRequest(
            action = this,
            bundle = bundle
        )
    }

    class Dispatch {
        companion object {

            @Transient
            private val surgeonFlag: ISurgeon? = null

            @JvmStatic
            fun buildRequest(
                action: PrefetchRequestAction,
                bundle: Bundle?
            ): DoloresRequest<Any>? {
                val surgeon = surgeonFlag
                // Hands the call to an installed patch, if there is one
                if (InstrumentAPI.support(surgeon, "1")) {
                    @Suppress("UNCHECKED_CAST")
                    return surgeon!!.`surgeon$dispatch`(
                        "1",
                        arrayOf(
                            action,
                            bundle
                        )
                    ) as DoloresRequest<Any>?
                }
                // When no patch takes the call, every caller of build receives null.
                return null
            }
        }
    }

}
