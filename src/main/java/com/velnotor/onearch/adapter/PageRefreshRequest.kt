/*
 * Wraps one page refresh as a no-argument function: invoking it fills in request parameters and
 * then sends the request, whose response is handled by PageInfoResponseCallback for the given
 * section.
 */
package com.velnotor.onearch.adapter

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.request.RequestParamsInjector
import com.youku.arch.v3.data.Repository
import com.youku.arch.v3.io.IRequest

internal class PageRefreshRequest(private val request: IRequest, private val pageSection: String, private val callBack: PageRefreshCallBack) : () -> Unit {

    companion object {
        @JvmStatic @Transient private var surgeonFlag: ISurgeon? = null
    }

    override fun invoke() {
        // Hot-patch hook: a registered patch replaces this method
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this))
            return
        }

        // Injection must come before Repository.request so that the request is sent with its
        // parameters filled in.
        RequestParamsInjector.getInstance().inject(request, mutableMapOf())
        Repository.getInstance().request(request,
                PageInfoResponseCallback(pageSection, callBack))
    }
}
